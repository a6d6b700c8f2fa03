package fr.taltanix.appfdj.common.bets.rtg.creation.model.recap

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetJokerPlusProxy
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetJokerPlusGameModel
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetJokerPlusGameModelProtocol

//region KNBetJokerPlusRecapModel class
class KNBetJokerPlusRecapModel(
    private val jokerPlus: List<KNBetJokerPlusProxy>
) : KNBetJokerPlusRecapModelProtocol {

    //region Properties
    data class KNArgs(
        val jokerPlus: List<KNBetJokerPlusProxy>
    )
    //endregion

    //region KNBetJokerPlusRecapModelProtocol interface
    override val mineTiaJokerPlusGames: List<KNBetJokerPlusGameModelProtocol>
        get() = this.jokerPlus.filter { joker ->
            joker.selected
        }.mapIndexed { index, joker ->
            KNBetJokerPlusGameModel(joker, index + 1)
        }
    //endregion
}
