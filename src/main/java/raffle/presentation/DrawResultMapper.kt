/*
 * Turns lottery draw results into CodesUiModel cards that list raffle or My Million codes under a
 * localized label. Each public map method reads the codes and a prize from its input, builds the
 * label from Android resources with the amount formatted by AmountFormatter, and wraps each code
 * in an InfoRow.Single colored from a game theme. The EDMS and exceptional mappers can return null
 * when their preconditions fail. The My Million and Loto mappers always return a card, falling
 * back to the draw_results_none label and an empty code list.
 */
package raffle.presentation

import android.content.Context
import app.feature.SimpleFeatureUseCase
import app.theme2.GameTheme
import app.theme2.GameThemeProvider
import app.theme2.LotteryGames
import app.util.AmountFormatter
import bet.ui.model.CodesUiModel
import bet.ui.model.GameType
import bet.ui.model.InfoRow
import lottery.draw.DrawResult2
import lottery.draw.EdmsDrawResult
import lottery.draw.EumlDrawResult
import lottery.draw.Prize
import lottery.draw.util.DrawUtils
import duration.toYears
import lottery.promotion.DrawPromotion
import res.R

class DrawResultMapper(
  private val context: Context,
  private val getFormattedAmountUseCase: AmountFormatter,
  private val isRaffleEdmsEnabledUseCase: SimpleFeatureUseCase,
  private val gameThemeProvider: GameThemeProvider
) {

  /**
   * nbWinner is passed twice, first to pick the plural form and then as the first format argument,
   * so 1 winner selects the singular string and 3 selects the plural one; the annuity text also
   * adds the duration converted to years.
   */
  private fun buildWinningText(winning: Prize.DivisionPrize) = when (winning) {
    is Prize.DivisionPrize.AnnuityPrize -> context.resources.getQuantityString(
      R.plurals.draw_results_annuity_win, winning.nbWinner, winning.nbWinner,
      getFormattedAmountUseCase.format(winning.amount, false),
      winning.duration.toYears()
    )
    is Prize.DivisionPrize.CashPrize -> context.resources.getQuantityString(
      R.plurals.draw_results_cash_win, winning.nbWinner, winning.nbWinner,
      getFormattedAmountUseCase.format(winning.amount, false)
    )
  }

  private fun buildExceptionalText(
    winning: Prize.ExceptionalPrize
  ) = context.getString(
    R.string.raffle_result_exceptional_multi,
    winning.winsetId,
    getFormattedAmountUseCase.format(winning.amount, false)
  )

  fun mapEdmsResult(
    drawResult: EdmsDrawResult
  ): CodesUiModel? {

    val rafCodes = drawResult.raffleCodes
    val winning = drawResult.raffleExceptionalWinning

    // All three conditions must hold; if the feature is off, there are no codes, or there is no
    // prize, the caller gets null rather than an empty card.
    return if (isRaffleEdmsEnabledUseCase.isEnabled() && !rafCodes.isNullOrEmpty() && winning != null)
      CodesUiModel(
        type = GameType.RAFFLE,
        logo = LotteryGames.dailyGame.raffle,
        label = buildWinningText(winning),
        codes = rafCodes.map {
          InfoRow.Single(
            LotteryGames.dailyGame.colors.secondary,
            it
          )
        }
      ) else null
  }

  fun mapExceptionalResult(
    drawResult: EumlDrawResult
  ): CodesUiModel? {

    // Non-exceptional draws produce no raffle card at all.
    if (drawResult.type != DrawPromotion.EXCEPTIONAL) {
      return null
    }

    val rafCodes = drawResult.raffleCodes
    val winning = drawResult.raffleExceptionalWinning

    val label = if (!rafCodes.isNullOrEmpty() && winning != null) {
      buildExceptionalText(winning)
    } else {
      context.getString(R.string.draw_results_none)
    }

    // This test is the exact negation of the label test above, so a card shows codes only when it
    // also shows the win text.
    val codes = if (rafCodes.isNullOrEmpty() || winning == null) {
      emptyList()
    } else {
      rafCodes.map {
        InfoRow.Single(
          LotteryGames.instantGame.colors.secondary,
          it
        )
      }
    }

    return CodesUiModel(
      type = GameType.RAFFLE,
      logo = LotteryGames.instantGame.raffle,
      label = label,
      codes = codes
    )
  }

  /**
   * The prize comes from the caller, not from drawResult; a null prize gives the none label and no
   * codes even when the draw has codes.
   */
  fun mapMyMillionResult(
    drawResult: EumlDrawResult,
    winning: Prize.MyMillionPrize?
  ): CodesUiModel {
    val label = if (drawResult.myMillionCodes.isNotEmpty() && winning != null) {
      context.resources.getQuantityString(
        R.plurals.draw_results_my_million_win,
        winning.nbWinner,
        winning.nbWinner,
        getFormattedAmountUseCase.format(winning.amount, false)
      )
    } else {
      context.getString(R.string.draw_results_none)
    }

    val codes = if (drawResult.myMillionCodes.isEmpty() || winning == null) {
      emptyList()
    } else {
      drawResult.myMillionCodes.map { InfoRow.Single(LotteryGames.instantGame.colors.primary, it) }
    }

    return CodesUiModel(
      type = GameType.MY_MILLION,
      logo = LotteryGames.instantGame.myMillion,
      label = label,
      codes = codes
    )
  }

  fun mapLotoResult(
    drawResult: DrawResult2,
    displayAsterix: Boolean = false
  ): CodesUiModel {

    // The cast throws ClassCastException unless the provider returns a ChanceGameTheme for this
    // draw's game type; that theme supplies both the logo and the code color.
    val gameTheme = gameThemeProvider
      .getDrawGameTheme(DrawUtils.gameType(drawResult)) as GameTheme.ChanceGameTheme

    val codes = drawResult.raffleCodes
    val winning = drawResult.raffleWinning

    val label = if (codes.isNotEmpty() && winning != null) {
      context.getString(
        R.string.draw_results_loto_win,
        winning.nbWinner,
        getFormattedAmountUseCase.format(winning.amount, false)
      ).let {
        // Only the win label can get the trailing asterisk; the none label is never marked.
        if (displayAsterix) {
          it + "*"
        } else {
          it
        }
      }
    } else {
      context.getString(R.string.draw_results_none)
    }

    val rafCodes = if (codes.isEmpty() || winning == null) {
      emptyList()
    } else {
      drawResult.raffleCodes.map { InfoRow.Single(gameTheme.colors.primary, it) }
    }

    return CodesUiModel(
      type = GameType.RAFFLE,
      logo = gameTheme.raffle,
      label = label,
      codes = rafCodes
    )
  }
}
