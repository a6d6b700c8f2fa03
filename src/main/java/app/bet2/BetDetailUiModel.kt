package app.bet2

import app.banner.LocalizedText
import app.banner.ReplayStickyUIModel
import app.banner.SelectionDetailsUIModel
import app.banner.WarningMessageUIModel
import app.grid.model.CappedGridsUIModel
import app.grid.model.GridsUIModel
import bet.ui.model.CodesUIModel as CodesUiModel
import bet.ui.model.JokerPlusUIModel
import bet.ui.model.Profit
import bet.ui.model.Status2
import ui.bet.DrawResultPreviewUIModel

/**
 * Base UI model to represent the bet details UI states.
 *
 * @param header Data structure to create the header related information.
 * @param warningMessage Data structure to create the warning message related information.
 * @param selectionDetails Data structure to create the selection details related information.
 * @param legalNotice The legal notice.
 * @param replayStickyUIModel Data structure to create the replay button information.
 * @param totalProfit The total profit of the bet.
 */
sealed class BetDetailUiModel(
    open val header: Status2,
    open val legalNotice: String,
    open val replayStickyUIModel: ReplayStickyUIModel?,
    open val warningMessage: WarningMessageUIModel?,
    open val selectionDetails: SelectionDetailsUIModel,
    open val totalProfit: Profit,
) {
  /**
   * UI model to represent the details of a single bet.
   *
   * @param codes Data structure to create bet codes related information.
   * @param jokerPlus Data structure to create joker +® related information.
   * @param cappedGrids Data structure to create capped grids related information.
   * @param grids Data structure to create items grids related information.
   * @param drawResult Data structure to create the draw result related information.
   * @param estimatedWinningInfoMsg Text to inform about the estimated winnings.
   */
  data class Detail(
      override val header: Status2,
      override val legalNotice: String,
      override val replayStickyUIModel: ReplayStickyUIModel?,
      override val warningMessage: WarningMessageUIModel?,
      override val selectionDetails: SelectionDetailsUIModel,
      override val totalProfit: Profit,
      val codes: List<CodesUiModel>?,
      val jokerPlus: JokerPlusUIModel?,
      val cappedGrids: CappedGridsUIModel?,
      val grids: GridsUIModel,
      val drawResult: DrawResultPreviewUIModel?,
      val estimatedWinningInfoMsg: LocalizedText?,
  ) :
      BetDetailUiModel(
          header = header,
          legalNotice = legalNotice,
          replayStickyUIModel = replayStickyUIModel,
          warningMessage = warningMessage,
          selectionDetails = selectionDetails,
          totalProfit = totalProfit,
      )

  /**
   * UI model to represent the details of a subscription.
   *
   * @param terminatedDraws Data structure to create draws results related information.
   * @param nextDraws Data structure to create draw dates related information.
   * @param winningInfoMsg Text to inform about the bet status.
   */
  data class Subscription(
      override val header: Status2,
      override val legalNotice: String,
      override val replayStickyUIModel: ReplayStickyUIModel?,
      override val warningMessage: WarningMessageUIModel?,
      override val selectionDetails: SelectionDetailsUIModel,
      override val totalProfit: Profit,
      val terminatedDraws: BetDetailDrawsTimeLineUIModel?,
      val nextDraws: BetDetailDrawsTimeLineUIModel?,
      val winningInfoMsg: LocalizedText?,
  ) :
      BetDetailUiModel(
          header = header,
          legalNotice = legalNotice,
          replayStickyUIModel = replayStickyUIModel,
          warningMessage = warningMessage,
          selectionDetails = selectionDetails,
          totalProfit = totalProfit,
      )
}
