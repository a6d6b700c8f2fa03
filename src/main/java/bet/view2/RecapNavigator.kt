package bet.view2

import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum

interface RecapNavigator {

    /**
     * Selects by position index; openBet opens by String id instead.
     */
    fun selectIndex(index: Int)
    fun openBet(id: String)
    fun goToRecap(gameMode: KNBetModeEnum, betPreparation: KNBetPreparationProxy)

}
