/*
 * Builds the stake selector content from a list of stake proxies, with a fixed French title.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStakeProxy

class KNBetStakesSelectorModel(
    private val stakes: List<KNBetStakeProxy>
) : KNBetStakesSelectorModelProtocol {

    //region KNBetStakesSelectorModelProtocol interface

    override val betStakesSelectorTitle: String
        get() = "Choisissez votre mise"

    /**
     * Each read wraps every proxy in a new stake model, keeping input order; an empty list gives
     * an empty result.
     */
    override val betStakesSelectorStakes: List<KNBetStakeModelProtocol>
        get() = stakes.map { stake -> KNBetStakeModel(stake) }

    //endregion
}
