/*
 * Models how a bet's game is shown, either as rows of codes with an optional logo or as a grid of
 * balls.
 */
package ui.bet

import bet.ui.model.BallUIModel
import bet.ui.model.InfoRow
import androidx.compose.ui.text.AnnotatedString

sealed class GameUIModel(open val type: LotteryGame) {
    data class CodesUIModel(
        override val type: LotteryGame,
        val logo: Int?,
        val codes: List<InfoRow.Single>,
    ) : GameUIModel(type)

    /**
     * Only classicNumbers is required; prefixes, separator and special numbers default to null, so
     * a grid may have no special section.
     */
    data class GridUIModel(
        override val type: LotteryGame,
        val classicNumbersPrefix: AnnotatedString? = null,
        val classicNumbers: List<BallUIModel>,
        val numberSeparator: Int? = null,
        val specialNumbersPrefix: String? = null,
        val specialNumbers: List<BallUIModel>? = null,
    ) : GameUIModel(type)
}
