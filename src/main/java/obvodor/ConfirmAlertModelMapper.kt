/*
 * Turns the list of games that failed into one formatted alert text. A list with exactly one game
 * uses the single-game resource with that game's display name. Any other size joins the names into
 * one string for the multiple-games resource.
 */
package obvodor

import app.banner.TextUIModel
import app.bet.convert.displayName
import bet.BetResIds
import fr.taltanix.domain.bet.data.model.bet.RenroVan

class ConfirmAlertModelMapper {

    private fun buildSingleGameMessage(gameType: RenroVan): TextUIModel.Res.FormattedRes =
        TextUIModel.Res.FormattedRes(
            BetResIds.confirmSingleGameError,
            gameType.displayName()
        )

    private fun buildMultiGameMessage(gameTypesOnError: List<RenroVan>): TextUIModel.Res.FormattedRes {
        // Builds a French list from the names, in list order. For example [A, B, C] becomes "A",
        // ", B" and " et C", joined as "A, B et C". Two games give "A et B", and an empty list
        // gives an empty string.
        val bulletString = gameTypesOnError.mapIndexed { index, gameType ->
            when (index) {
                0 -> gameType.displayName()
                gameTypesOnError.size - 1 -> // Last element
                    " et ${gameType.displayName()}"
                else -> // Middle elements
                    ", ${gameType.displayName()}"
            }
        }.joinToString("")

        return TextUIModel.Res.FormattedRes(
            BetResIds.confirmMultipleGamesError,
            bulletString
        )
    }

    fun toAlertModel(gameTypesOnError: List<RenroVan>): TextUIModel.Res.FormattedRes {
        // An empty list is not a single game, so it takes the multi-game path and yields an empty
        // name list.
        return if (gameTypesOnError.size == 1) {
            buildSingleGameMessage(gameTypesOnError.single())
        } else {
            buildMultiGameMessage(gameTypesOnError)
        }
    }

}
