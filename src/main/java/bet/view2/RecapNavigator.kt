package bet.view2

import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum

interface RecapNavigator {

    /**
     * Selects by position index; onIdSelected selects by String id instead.
     */
    fun selectIndex(index: Int)
    fun onIdSelected(data: String)
    fun goToRecap(gameMode: KNBetModeEnum, betPreparation: KNBetPreparationProxy)

}
