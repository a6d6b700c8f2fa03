package ui.bet

import bet.ui.model.BallUIModel
import bet.ui.model.InfoRow
import prefix.PrefixUIModel

/**
 * Each subclass overrides type, so the base and subclass properties both return the same value.
 */
sealed class GameUIModel(open val type: GameUIType) {
    data class CodesUIModel(
        override val type: GameUIType,
        val logo: Int?,
        val codes: List<InfoRow.Single>,
    ) : GameUIModel(type)

    /**
     * Only classicNumbers is required; null specialNumbers means the grid shows no special
     * numbers.
     */
    data class GridUIModel(
        override val type: GameUIType,
        val classicNumbersPrefix: PrefixUIModel? = null,
        val classicNumbers: List<BallUIModel>,
        val numberSeparator: Int? = null,
        val specialNumbersPrefix: String? = null,
        val specialNumbers: List<BallUIModel>? = null,
    ) : GameUIModel(type)
}
