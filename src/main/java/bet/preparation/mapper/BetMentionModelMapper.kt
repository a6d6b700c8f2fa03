/*
 * Builds the prompt shown above the ball grid from the offered bet types and the current
 * selection, coloured with the game's primary theme colour. Keno gets the allowed range of how
 * many numbers can be picked. Crescendo gets a countdown of balls still needed until the minimum
 * is reached, and then a completion message. Every other game type throws.
 */
package bet.preparation.mapper

import app.banner.TextUIModel
import app.bet.grid4.BetMentionUIModel
import app.lottery.BetType
import app.mention.MentionResIds
import app.theme2.GameThemeProvider
import app.theme2.ThemedColor
import fr.taltanix.domain.bet.data.model.bet.RenroVan

class BetMentionModelMapper constructor(private val gameThemeProvider: GameThemeProvider) {

    fun toUIModel(gameType: RenroVan, multiple: List<BetType>, selectedBalls: List<String>): BetMentionUIModel {
        // This check rejects an empty list before minOf and maxOf run, since both would fail on an
        // empty list.
        if (multiple.isEmpty()) throw IllegalArgumentException("Missing multiple for ${gameType.name}")

        val color = gameThemeProvider.getBetGameTheme(gameType).colors.primary
        // For bet types allowing 5, 6 and 7 numbers, the minimum is 5 and the maximum is 7.
        val minNumbers = multiple.minOf { it.nbNumbers }
        val maxNumbers = multiple.maxOf { it.nbNumbers }
        return when (gameType) {
            RenroVan.KENO -> {
                buildKenoPrompt(minNumbers, maxNumbers, color)
            }
            RenroVan.CRESCENDO -> {
                buildCrescendoPrompt(minNumbers, color, selectedBalls)
            }
            else -> {
                throw IllegalArgumentException("WIP")
            }
        }
    }

    /**
     * Only the minimum is used here. With a minimum of 5 and 3 balls selected, the remaining count
     * shown is 2. Once 5 or more are selected, the difference is zero or less, so the completion
     * texts are shown instead.
     */
    private fun buildCrescendoPrompt(
        minNumbers: Int,
        color: ThemedColor,
        selectedBalls: List<String>
    ): BetMentionUIModel = if (minNumbers-selectedBalls.size>0) {
        BetMentionUIModel(
            textPrimary = TextUIModel.Res.FormattedRes(MentionResIds.selectionTitle),
            textAccent = TextUIModel.Res.FormattedRes(MentionResIds.remainingCount, arrayOf(minNumbers-selectedBalls.size)),
            colorAccent = color
        )
    } else {
        BetMentionUIModel(
            textPrimary = TextUIModel.Res.FormattedRes(MentionResIds.completeTitle),
            textAccent = TextUIModel.Res.FormattedRes(MentionResIds.completeText),
            colorAccent = color
        )
    }

    private fun buildKenoPrompt(minNumbers: Int, maxNumbers: Int, color: ThemedColor): BetMentionUIModel =
        BetMentionUIModel(
            textPrimary = TextUIModel.Res.FormattedRes(MentionResIds.selectionTitle),
            textAccent = TextUIModel.Res.FormattedRes(MentionResIds.numberRange, arrayOf(minNumbers,maxNumbers)),
            colorAccent = color
        )
}
