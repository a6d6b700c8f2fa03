/*
 * Turns each game's draw result into its card model, one public mapping function per game, with no
 * shared state between calls. Every card gets its header from createHeader and its balls from
 * ballsMapper. Loto and Keno take their code from codeMapper. The Euromillions code is built here
 * from the draw's My Million codes. Context only supplies string resources. The theme lookup turns
 * the draw into a game type and then asks the provider for that game's logo and colours.
 */
package drawhistorymapper

import android.content.Context
import androidx.compose.ui.text.AnnotatedString
import app.banner.TextSuffixColoredUIModel
import app.drawtext.DrawDateLabelFormatter
import app.theme2.GameTheme
import app.theme2.GameThemeProvider
import bet.ui.model.DrawCodeUIModel
import drawresults.AmigoMentionModel
import drawresults.AmigoResultModel
import drawresults.CrescendoResultModel
import drawresults.DrawResultHeaderModel
import drawresults.DrawResultLotoDescriptionModel
import drawresults.EdmsResultModel
import drawresults.EumlResultModel
import drawresults.KenoResultModel
import drawresults.LotoResultModel
import lottery.draw.AmigoDrawResult
import lottery.draw.BaseDrawResult
import lottery.draw.CrescendoDrawResult
import lottery.draw.DrawResult2
import lottery.draw.EdmsDrawResult
import lottery.draw.EumlDrawResult
import lottery.draw.KenoDrawResult
import lottery.draw.util.DrawUtils
import raffle.presentation.CodeMapper
import raffle.presentation.DrawResultMapper as RaffleDrawResultMapper
import raffle.ui.DrawResultItemsMapper
import res.R

/**
 * Builds the draw result cards of the results list and of the results history, one function per
 * game. Every card has the game logo and the draw date label in its header, and the draw's balls.
 */
class CarouselMapper(
    private val context: Context,
    private val headerMapper: DrawDateLabelFormatter,
    private val ballsMapper: DrawResultItemsMapper,
    private val codeMapper: CodeMapper,
    private val raffleCodesMapper: RaffleDrawResultMapper,
    private val gameThemeProvider: GameThemeProvider,
) {

    /**
     * Goes draw, then game type, then theme, so two draws of the same game always share a logo and
     * colours. mapLoto and mapKeno call it a second time for their suffix colours. mapEuml keeps
     * the result in a local variable instead.
     */
    private fun theme(drawResult: BaseDrawResult): GameTheme =
        gameThemeProvider.getDrawGameTheme(DrawUtils.gameType(drawResult))

    /**
     * Only the title part of the label built by headerMapper is kept. The icon is the theme logo,
     * so it follows the game type and not the draw id.
     */
    private fun createHeader(drawResult: BaseDrawResult) = DrawResultHeaderModel(
        icon = theme(drawResult).logo,
        title = headerMapper.buildDateLabel(drawResult).title,
    )

    /**
     * Loto card. The description gives the raffle result; a classic draw with a promo multiplier
     * shows that multiplier in place of the raffle heading.
     */
    fun mapLoto(drawResult: DrawResult2): LotoResultModel {
        // Read every time and always passed as the description title, even when a suffix is built.
        // The description model is what lets the suffix take its place.
        val raffleTitle = context.getString(R.string.draw_result_raffle)
        // Only a classic draw carries a promo multiplier. Every other DrawResult2 case, and a
        // classic draw whose multiplier is null, leaves suffix null and so shows the raffle
        // heading.
        val promoMultiplier = (drawResult as? DrawResult2.ClassicDrawResult)?.promoMultiplier
        val suffix = promoMultiplier?.let {
            // The multiplier label is paired with the value prefixed by "x", for example
            // promoMultiplier 2 gives ("multiplier label", "x2"). The suffix is coloured with the
            // draw game's theme colours.
            TextSuffixColoredUIModel(
                title = context.getString(R.string.draw_result_multiplier) to "x$it",
                suffixGameColors = theme(drawResult).colors,
            )
        }
        // The description text is the label of the raffle mapper's Loto result. The code comes
        // from a Loto-specific codeMapper call, unlike Keno's mapCode.
        return LotoResultModel(
            drawId = drawResult.id,
            gameType = DrawUtils.gameType(drawResult),
            header = createHeader(drawResult),
            balls = ballsMapper.mapDrawResult(drawResult),
            description = DrawResultLotoDescriptionModel(
                text = AnnotatedString(raffleCodesMapper.mapLotoResult(drawResult).label),
                title = AnnotatedString(raffleTitle),
                suffix = suffix,
            ),
            code = codeMapper.mapLotoCode(drawResult),
        )
    }

    /**
     * Euromillions card, with the draw's My Million codes after the My Million logo.
     */
    fun mapEuml(drawResult: EumlDrawResult): EumlResultModel {
        // Cached because both the code background and the left logo come from it.
        val theme = theme(drawResult)
        // The codes are joined with single spaces, so ["A1", "B2"] becomes "A1 B2" and an empty
        // list becomes an empty string. The My Million logo is used only when the theme is the
        // Euromillions theme; any other theme falls back to its game logo.
        return EumlResultModel(
            drawId = drawResult.id,
            gameType = DrawUtils.gameType(drawResult),
            header = createHeader(drawResult),
            balls = ballsMapper.mapDrawResult(drawResult),
            code = DrawCodeUIModel(
                backgroundColor = theme.colors.primary,
                value = drawResult.myMillionCodes.joinToString(" "),
                logoLeft = (theme as? GameTheme.EuromillionsGameTheme)?.myMillion ?: theme.logo,
            ),
        )
    }

    /**
     * Eurodreams cards carry only a header and balls, with no code or description.
     */
    fun mapEdms(drawResult: EdmsDrawResult) = EdmsResultModel(
        drawId = drawResult.id,
        gameType = DrawUtils.gameType(drawResult),
        header = createHeader(drawResult),
        balls = ballsMapper.mapDrawResult(drawResult),
    )

    /**
     * Crescendo cards, like Eurodreams, carry only a header and balls.
     */
    fun mapCrescendo(drawResult: CrescendoDrawResult) = CrescendoResultModel(
        drawId = drawResult.id,
        gameType = DrawUtils.gameType(drawResult),
        header = createHeader(drawResult),
        balls = ballsMapper.mapDrawResult(drawResult),
    )

    /**
     * Keno card. As on the details screen, an empty multiplier shows the no-multiplier text and
     * any other value is prefixed with "x".
     */
    fun mapKeno(drawResult: KenoDrawResult): KenoResultModel {
        // The multiplier is a string here. "3" becomes "x3", and an empty string becomes the
        // no-multiplier text with no "x".
        val multiplier = if (drawResult.multiplier.isNotEmpty()) {
            "x${drawResult.multiplier}"
        } else {
            // A blank multiplier falls into this branch only when it is exactly empty. A value of
            // spaces still gets the "x" prefix.
            context.getString(R.string.no_multiplier)
        }
        // The title pairs the suffix-multiplier label with the value above, coloured with the
        // game's theme colours.
        return KenoResultModel(
            drawId = drawResult.id,
            gameType = DrawUtils.gameType(drawResult),
            header = createHeader(drawResult),
            title = TextSuffixColoredUIModel(
                title = context.getString(R.string.suffix_multiplier) to multiplier,
                suffixGameColors = theme(drawResult).colors,
            ),
            balls = ballsMapper.mapDrawResult(drawResult),
            code = codeMapper.mapCode(drawResult),
        )
    }

    /**
     * Both Amigo labels are fixed strings. Only specialMentionText depends on the draw, and
     * promotionDescription is passed through unchanged.
     */
    fun mapAmigo(drawResult: AmigoDrawResult) = AmigoResultModel(
        drawId = drawResult.id,
        gameType = DrawUtils.gameType(drawResult),
        header = createHeader(drawResult),
        balls = ballsMapper.mapDrawResult(drawResult),
        mention = AmigoMentionModel(
            resultTicketText = context.getString(R.string.draw_result_classic_numbers_prefix),
            luckyNumberText = context.getString(R.string.draw_result_special_numbers_prefix),
            specialMentionText = drawResult.promotionDescription,
        ),
    )
}
