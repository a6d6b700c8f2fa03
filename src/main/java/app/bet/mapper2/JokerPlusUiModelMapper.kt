package app.bet.mapper2

import app.banner.IconUIModel
import app.banner.TextUIModel
import app.icons.Drawables
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.util.AmountFormatter
import bet.BetResIds
import bet.R
import bet.ui.model.EditableJokerPlusAmountUIModel
import bet.ui.model.EditableJokerPlusDetailUIModel
import bet.ui.model.EditableJokerPlusOptionUIModel
import bet.ui.model.EditableJokerPlusUIModel
import fr.taltanix.domain.bet.data.model.BetHelpLayerType
import fr.taltanix.domain.bet.data.model.bet.BetJokerPlus

/**
 * Builds the editable Joker+ block of a bet: one entry per Joker+ of the bet, with its stakes and
 * its option. Selected stakes and an enabled option are filled with the Joker+ colour.
 */
class JokerPlusUiModelMapper(
    private val getFormattedAmountUseCase: AmountFormatter,
) {

    /**
     * jokers must not be empty: the block needs at least one entry to show.
     */
    fun toUiModel(jokers: List<BetJokerPlus>): EditableJokerPlusUIModel {
        // The announce gives the highest stake that can be played.
        val highestStake = jokers.flatMap { joker -> joker.stakes }.maxOf { stake -> stake.value }
        return EditableJokerPlusUIModel(
            logo = IconUIModel.DrawableResourceIcon(Drawables.jokerPlusLogo()),
            helpLayerType = BetHelpLayerType.JOKER_PLUS,
            jokerPlus = jokers.mapIndexed { index, joker -> toDetailUiModel(index, joker) },
            announceLabel = TextUIModel.Res.FormattedRes(
                R.string.joker_plus_announce,
                getFormattedAmountUseCase.format(highestStake, hideDecimals = true),
            ),
            backgroundColor = ThemedColor(GameColors.Instance.surface, GameColors.Instance.surfaceDark),
            outlinedColor = ThemedColor(GameColors.Instance.toneL2),
            // With several games, the block opens on the first one only.
            reduce = jokers.size > 1,
        )
    }

    private fun toDetailUiModel(index: Int, joker: BetJokerPlus) = EditableJokerPlusDetailUIModel(
        // Games are numbered from 1.
        title = TextUIModel.Res.FormattedRes(R.string.joker_plus_game_title, index + 1),
        amounts = joker.stakes.map { stake ->
            EditableJokerPlusAmountUIModel(
                label = TextUIModel.DynamicString(
                    getFormattedAmountUseCase.format(stake.value, hideDecimals = true),
                ),
                backgroundColor = if (stake.selected) jokerPlusColor else surfaceColor,
                textColor = if (stake.selected) onJokerPlusColor else jokerPlusColor,
            )
        },
        option = EditableJokerPlusOptionUIModel(
            label = TextUIModel.Res(BetResIds.jokerPlusOptionLabel),
            enabled = joker.option,
            borderColor = jokerPlusColor,
            backgroundColor = if (joker.option) jokerPlusColor else surfaceColor,
            textColor = if (joker.option) onJokerPlusColor else jokerPlusColor,
        ),
        selected = joker.selected,
    )

    private val jokerPlusColor = ThemedColor(GameColors.Instance.toneL2)
    private val onJokerPlusColor = ThemedColor(GameColors.Instance.toneC)
    private val surfaceColor = ThemedColor(GameColors.Instance.surface, GameColors.Instance.surfaceDark)
}
