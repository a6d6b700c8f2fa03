package model

import analytics2.LotteryGame
import fr.taltanix.domain.draw.common.model.MainDrawGameType

/**
 * What the results history screen reports to its view model.
 */
sealed class UIEvent {

    /** The header's back arrow. */
    data object BackClicked : UIEvent()

    /** The purse amount in the header. */
    data object PurseClicked : UIEvent()

    /** The screen is shown (again), for the game's history page tracking. */
    data class ScreenOpened(val gameType: LotteryGame) : UIEvent()

    /** A draw result card: opens that draw's details. */
    data class ItemClicked(val drawId: String, val gameType: MainDrawGameType) : UIEvent()
}
