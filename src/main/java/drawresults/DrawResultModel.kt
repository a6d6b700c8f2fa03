package drawresults

import androidx.annotation.DrawableRes
import androidx.compose.ui.text.AnnotatedString
import app.banner.TextSuffixColoredUIModel
import bet.ui.model.BallsUIModel
import bet.ui.model.DrawCodeUIModel
import fr.taltanix.domain.draw.common.model.MainDrawGameType

/**
 * One draw result card of the results list and of a game's results history. drawId and gameType
 * open the draw's details.
 */
sealed interface DrawResultModel {
    val drawId: String
    val gameType: MainDrawGameType
    val header: DrawResultHeaderModel
}

/**
 * Card header: the logo of the draw's game and the draw date label.
 */
data class DrawResultHeaderModel(
    @DrawableRes val icon: Int,
    val title: String,
)

/**
 * Loto, Super Loto and Grand Loto card: the balls with the chance number, the raffle description
 * and the Joker+ code.
 */
data class LotoResultModel(
    override val drawId: String,
    override val gameType: MainDrawGameType,
    override val header: DrawResultHeaderModel,
    val balls: BallsUIModel,
    val description: DrawResultLotoDescriptionModel,
    val code: DrawCodeUIModel,
) : DrawResultModel

/**
 * Text under the Loto balls: an optional heading (bold text, or a text with a coloured suffix
 * that takes its place) above the raffle text.
 */
data class DrawResultLotoDescriptionModel(
    val text: AnnotatedString,
    val title: AnnotatedString? = null,
    val suffix: TextSuffixColoredUIModel? = null,
)

/**
 * Euromillions card: the balls with the stars and the My Million code.
 */
data class EumlResultModel(
    override val drawId: String,
    override val gameType: MainDrawGameType,
    override val header: DrawResultHeaderModel,
    val balls: BallsUIModel,
    val code: DrawCodeUIModel,
) : DrawResultModel

/**
 * Eurodreams card: the balls with the dream number.
 */
data class EdmsResultModel(
    override val drawId: String,
    override val gameType: MainDrawGameType,
    override val header: DrawResultHeaderModel,
    val balls: BallsUIModel,
) : DrawResultModel

/**
 * Crescendo card: the balls with the letter.
 */
data class CrescendoResultModel(
    override val drawId: String,
    override val gameType: MainDrawGameType,
    override val header: DrawResultHeaderModel,
    val balls: BallsUIModel,
) : DrawResultModel

/**
 * Keno card: the multiplier title above the balls, and the Joker+ code.
 */
data class KenoResultModel(
    override val drawId: String,
    override val gameType: MainDrawGameType,
    override val header: DrawResultHeaderModel,
    val title: TextSuffixColoredUIModel,
    val balls: BallsUIModel,
    val code: DrawCodeUIModel,
) : DrawResultModel

/**
 * Amigo card: the winning balls, the lucky numbers (when the draw has any) and their labels.
 */
data class AmigoResultModel(
    override val drawId: String,
    override val gameType: MainDrawGameType,
    override val header: DrawResultHeaderModel,
    val balls: BallsUIModel,
    val mention: AmigoMentionModel,
) : DrawResultModel

/**
 * Labels of the Amigo card; specialMentionText is the draw's promotion text, when it has one.
 */
data class AmigoMentionModel(
    val resultTicketText: String,
    val luckyNumberText: String,
    val specialMentionText: String? = null,
)
