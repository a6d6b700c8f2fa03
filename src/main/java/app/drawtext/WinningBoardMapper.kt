package app.drawtext

import android.content.Context
import app.betting.model.DrawsMention
import app.drawresult.model.AdditionalCombinationUIModel
import app.drawresult.model.WinningBoard
import app.theme2.GameThemeProvider
import app.theme2.LotteryGames
import app.theme2.LotteryGames.countDraws
import app.util.AmountFormatter
import drawresultsui.R
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import lottery.draw.DrawResult2
import lottery.draw.PrizeResult
import lottery.draw.util.DrawUtils

/**
 * Turns the prize results of a draw into the winning board rows of the draw result details:
 * combination counts as text, the ball icons of the game, the number of winning grids and the
 * formatted amount.
 */
class WinningBoardMapper(
    private val context: Context,
    private val getFormattedAmountUseCase: AmountFormatter,
    private val gameThemeProvider: GameThemeProvider,
) {

    /**
     * Eurodreams division. An annuity division shows its monthly amount and its duration; a cash
     * division its single amount. A division without dream number has no special number.
     */
    fun mapRegularBoardDivision(
        board: PrizeResult.DivisionResult,
        drawMentions: DrawsMention,
    ): WinningBoard.EurodreamsBoard {
        val theme = LotteryGames.eurodreamsGameTheme()
        val amount = when (board) {
            is PrizeResult.DivisionResult.AnnuityDivisionResult ->
                "${getFormattedAmountUseCase.format(board.annuityAmount, true)} " +
                    "${context.getString(R.string.betres_edms_amount_label)} " +
                    context.getString(R.string.annuity_duration, board.annuityDuration.value.toString())

            is PrizeResult.DivisionResult.CashDivisionResult ->
                getFormattedAmountUseCase.format(board.amount)
        }
        return WinningBoard.EurodreamsBoard(
            numberClassic = board.nbClassic.toString(),
            ballIcon = theme.ball,
            numberSpecial = board.nbSpecial.takeIf { it > 0 }?.toString(),
            dreamBallIcon = theme.dreamBall,
            grid = board.count.toString(),
            amount = amount,
        )
    }

    /**
     * Euromillions rank. A missing count or amount gives an empty text.
     */
    fun mapEumlBoard(board: PrizeResult.EuromillionsResult): WinningBoard.EuromillionsBoard {
        val theme = LotteryGames.euromillionsGameTheme()
        return WinningBoard.EuromillionsBoard(
            numberClassic = board.nbClassic.toString(),
            ballIcon = theme.ball,
            numberSpecial = board.nbSpecial.toString(),
            starBallIcon = theme.starBall,
            grid = board.count?.toString().orEmpty(),
            amount = board.amount?.let { getFormattedAmountUseCase.format(it) }.orEmpty(),
            amountStarPlus = board.amountStarPlus?.let { getFormattedAmountUseCase.format(it) }.orEmpty(),
        )
    }

    /**
     * Amigo rank. The amount is the one for a base stake multiplied by the selected share.
     */
    fun mapAmigoBoard(
        board: PrizeResult.AmigoResult,
        shareSelectorMultiplier: Int,
    ): WinningBoard.AmigoBoard {
        val theme = LotteryGames.amigoGameTheme()
        return WinningBoard.AmigoBoard(
            amount = getFormattedAmountUseCase.format(board.amount * shareSelectorMultiplier),
            nbGoodNumbers = board.nbGoodNumbers.toString(),
            nbClassic = board.nbClassic.toString(),
            nbSpecial = board.nbSpecial.toString(),
            ballIcon = theme.blueBall,
            specialIcon = theme.yellowBall,
        )
    }

    /**
     * Keno rank. The amount is the one for a base stake multiplied by the selected share; the
     * ball icon follows the game type (both Keno versions).
     */
    fun mapKenoBoard(
        gameType: MainDrawGameType,
        board: PrizeResult.KenoResult,
        shareSelectorMultiplier: Int,
    ): WinningBoard.KenoBoard = WinningBoard.KenoBoard(
        amount = getFormattedAmountUseCase.format(board.amount * shareSelectorMultiplier),
        nbPlayed = board.nbPlayed.toString(),
        nbFound = board.nbFound.toString(),
        ballIcon = gameThemeProvider.getBallSize(gameType),
    )

    /**
     * Loto rank of the main draw. Icons follow the draw's game (Loto, Super Loto, Grand Loto).
     * When displayPrizeInformation is set and the rank is one number plus the chance number, the
     * row also shows the zero-number combination that wins the same prize.
     */
    fun mapRegularBoard(
        board: PrizeResult.DrawResult.RegularDrawResult,
        displayPrizeInformation: Boolean,
        drawResult: DrawResult2,
    ): WinningBoard.StandardBoard.Regular {
        val theme = gameThemeProvider.getDrawGameTheme(DrawUtils.gameType(drawResult))
        val additionalCombination = if (displayPrizeInformation && board.nbClassic == 1) {
            AdditionalCombinationUIModel(
                numberClassic = "0",
                numberSpecial = board.nbSpecial.toString(),
            )
        } else {
            null
        }
        return WinningBoard.StandardBoard.Regular(
            numberClassic = board.nbClassic.toString(),
            ballIcon = theme.ball,
            grid = board.count.toString(),
            amount = getFormattedAmountUseCase.format(board.amount),
            numberSpecial = board.nbSpecial.toString(),
            specialIcon = theme.countDraws(),
            additionalCombination = additionalCombination,
        )
    }

    /**
     * Loto rank of the second draw, drawn with the second draw balls.
     */
    fun mapSecondDrawBoard(
        board: PrizeResult.DrawResult.SecondDrawResult,
    ): WinningBoard.StandardBoard.SecondDraw = WinningBoard.StandardBoard.SecondDraw(
        numberClassic = board.nbClassic.toString(),
        ballIcon = LotteryGames.lotoGameTheme().secondaryBall,
        grid = board.count.toString(),
        amount = getFormattedAmountUseCase.format(board.amount),
    )
}
