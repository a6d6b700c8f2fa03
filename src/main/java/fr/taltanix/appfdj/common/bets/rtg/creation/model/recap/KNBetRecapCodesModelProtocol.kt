package fr.taltanix.appfdj.common.bets.rtg.creation.model.recap

import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetCodesModelProtocol

/**
 * Model of the codes shown in a bet recap.
 */
interface KNBetRecapCodesModelProtocol: KNBetCodesModelProtocol {
    /**
     * Additional textual mention about the codes, if any.
     */
    val betRecapCodesAdditionalMention: String?
}
