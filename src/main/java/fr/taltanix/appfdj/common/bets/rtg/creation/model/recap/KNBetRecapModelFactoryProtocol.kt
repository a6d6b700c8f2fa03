package fr.taltanix.appfdj.common.bets.rtg.creation.model.recap

import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol

/**
 * Defines the methods to build bet recap data.
 */
interface KNBetRecapModelFactoryProtocol {

    /**
     * Return bet recap global model related to current bet.
     */
    fun getBetRecapModel(): KNBetRecapModelProtocol

    /**
     * Return my million code related to current bet.
     */
    fun getBetRecapMyMillionCodes(): KNBetRecapCodesModelProtocol?

    /**
     * Return raffle code related to current bet.
     */
    fun getBetRecapRaffleCodes(): KNBetRecapCodesModelProtocol?

    /**
     * Return the jalvaRel rule related to current bet.
     */
    fun getBetRecapJalvaRelRule(): KNBetRecapJalvaRelRuleModelProtocol? {
        // The default is no rule. Implementers override this only when they supply one.
        return null
    }

    /**
     * Return the multichance grid mention related to current bet.
     */
    fun getBetRecapMultichancesGridsMention(): KNLabelModelProtocol? {
        // The default is no mention. Implementers override this only when they supply one.
        return null
    }
}
