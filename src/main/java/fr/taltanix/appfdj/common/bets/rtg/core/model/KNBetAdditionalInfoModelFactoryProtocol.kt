package fr.taltanix.appfdj.common.bets.rtg.core.model

import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol

/**
 * Contract for the extra info labels of one bet. The nullable members can be absent for a given
 * bet, so callers must handle null and hide that row.
 */
interface KNBetAdditionalInfoModelFactoryProtocol {

    val identifier: KNLabelModelProtocol

    val reference: KNLabelModelProtocol?

    val betNumber: KNLabelModelProtocol

    val validationDate: KNLabelModelProtocol

    val betDrawNumber: KNLabelModelProtocol?

    val drawDate: KNLabelModelProtocol?

    val drawsSubscriptionDates: KNLabelModelProtocol?
}
