package app.recap

import app.bet.origin.BetOrigin
import fr.taltanix.domain.bet.data.model.BetHelpLayerType
import renvavex.BetsCreationResult.AccountError

/**
 * What the pack recap screen sends to its view model. grid is the index of a game of the pack and
 * line the index of a grid inside that game.
 */
sealed class RecapUiEvent {
    data class BetError(val accountError: AccountError) : RecapUiEvent()
    data object Dismiss : RecapUiEvent()
    data class OpenWebView(val url: String) : RecapUiEvent()
    data object Payment : RecapUiEvent()
    data object ResetState : RecapUiEvent()
    data object RetryInit : RecapUiEvent()
    data object RetryPendingBet : RecapUiEvent()
    data object ResumeAfterLogin : RecapUiEvent()
    data object TrackScreenView : RecapUiEvent()
    data object Confirm : RecapUiEvent()
    data class FinishBallAnimation(val grid: Int, val line: Int, val ballRowIndex: Int?, val ballIndex: Int?) : RecapUiEvent()
    data class GridFavorite(val grid: Int, val line: Int) : RecapUiEvent()
    data class GridRefreshFlash(val row: Int, val grid: Int) : RecapUiEvent()
    data class CalroRix(val grid: Int, val line: Int) : RecapUiEvent()
    data class BackFromEdition(
        val betNumbersToUpdate: List<String>,
        val bonusNumbersToUpdate: List<String>,
        val origin: BetOrigin?,
    ) : RecapUiEvent()
    data class BetHelpLayer(val betHelpLayerType: BetHelpLayerType) : RecapUiEvent()
}
