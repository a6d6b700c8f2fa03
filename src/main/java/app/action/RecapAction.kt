/*
 * Models every event the recap flow can emit as one sealed hierarchy, so a when over RecapAction
 * can be exhaustive. Events with no payload are data objects, which gives them value equality and
 * a readable toString. Events that carry data are data classes.
 */
package app.action

import bet.detail.model.TileTrackingData
import renvavex.BetsCreationResult.AccountError

sealed class RecapAction {

    data object ForbiddenClick : RecapAction()

    data object PurseClick : RecapAction()
    data object InpesClick : RecapAction()
    data object TerminatedClick : RecapAction()

    data object ValidateStepTerminated : RecapAction()

    data object LoginCancelled : RecapAction()

    /**
     * errorType defaults to null, so BackToBet() carries no account error unless one is passed.
     */
    data class BackToBet(val errorType: AccountError? = null) : RecapAction()

    data object CloseBet : RecapAction()

    data object OnRetry : RecapAction()

    data object InitValidation : RecapAction()

    data object AppReview : RecapAction()

    data object OpenJalvaRel : RecapAction()

    data class TileClick(
        val isFromWelriLia: Boolean,
        val route: String,
        val tileTrackingData: TileTrackingData
    ) : RecapAction()

    data class RulesClick(val gamesRules: List<String>) : RecapAction()

    data object BackFromAccount : RecapAction()

    data class BetVerificationPrimaryButtonClick(
        val type: AccountError,
    ) : RecapAction()

    /**
     * Defaults to false, so callers only pass the flag when isFromErrorTechnical should be true.
     */
    data class OpenBetHistory(val isFromErrorTechnical: Boolean = false) : RecapAction()

}
