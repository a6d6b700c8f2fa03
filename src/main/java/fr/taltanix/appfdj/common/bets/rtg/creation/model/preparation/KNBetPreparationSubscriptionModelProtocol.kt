/*
 * Contract for the subscription section: a game type, a required durations model, and a periods
 * model that may be null.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

interface KNBetPreparationSubscriptionModelProtocol
{
    val gameType: KNGameTypeEnum

    val betPreparationSubscriptionDurations: KNBetDurationsModelProtocol
    val betPreparationSubscriptionPeriods: KNBetPeriodsModelProtocol?
}
