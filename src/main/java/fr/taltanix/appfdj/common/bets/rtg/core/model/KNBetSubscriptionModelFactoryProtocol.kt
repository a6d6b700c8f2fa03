package fr.taltanix.appfdj.common.bets.rtg.core.model

import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol

/**
 * Defines the available properties of a bet subscription.
 */
interface KNBetSubscriptionModelFactoryProtocol
{
    /**
     * Extracts the period/drawDays data of the bet subscription.
     */
    val betSubscriptionPeriod : KNLabelModelProtocol?

    /**
     * Extracts the duration data of the bet subscription.
     */
    val betSubscriptionDuration : KNLabelModelProtocol?
}
