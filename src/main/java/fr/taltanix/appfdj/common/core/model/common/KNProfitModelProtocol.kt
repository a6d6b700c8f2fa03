package fr.taltanix.appfdj.common.core.model.common

/**
 * [KNProfitModelProtocol] permet de gérer la mention et le montant d'un gain.
 */
interface KNProfitModelProtocol {
    /**
     * Le texte de mention (e.g. "Gagner", "Gain Potentiel"...).
     */
    val profitMention: String?

    /**
     * Le texte du montant (e.g. "10M €", "250€"...).
     */
    val profitAmount: String?

    /**
     * Indique si l'utilisateur a gagné.
     */
    fun hasProfit(): Boolean
}
