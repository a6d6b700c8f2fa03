/*
 * Builds the subscription bet detail view state from one bet history and three strings.
 * mapToViewState takes the bet from the wrapper and hands each part to its own mapper: header,
 * replay card, selection summary, terminated and next draws, the Perben warning, and the profit
 * and winning-info message. It then puts the results into a single BetDetailUiModel.Subscription.
 * None of the mapper calls use another's output, so the order of the calls does not change the
 * result.
 */
package bet.detail.mapper

import app.bet.history.BetHistoryWrapper
import app.bet.mapper.MineTiaMapper
import app.bet.mapper.SelsaRixMapper
import app.bet.mapper.ReplayCardFactory
import app.bet2.BetDetailUiModel
import app.home.mapper.PerbenMessageMapper
import bet.BetResIds

internal class BetDetailViewStateMapper(
    private val headerMapper: SelsaRixMapper,
    private val selectionMapper: MineTiaMapper,
    private val replayStickyMapper: ReplayCardFactory,
    private val terminatedDrawsMapper: TerminatedDrawsMapper,
    private val nextDrawsMapper: BetHistoryMapper,
    private val perbenWarningMapper: PerbenMessageMapper,
    private val totalProfitMapper: TotalProfitMapper2,
) {

    /**
     * Inputs for one view state. The three strings are passed through unchanged: to the UI model,
     * the replay card and the warning message.
     */
    data class Parameters(
        val betHistoryWrapper: BetHistoryWrapper,
        val legalNotice: String,
        val replayIconUrl: String,
        val serviceClientUrl: String,
    )

    fun mapToViewState(parameters: Parameters): BetDetailUiModel.Subscription {
        val bet = parameters.betHistoryWrapper.betDrawsWinnings.bet

        val header = headerMapper.toSolriTraModel(bet, parameters.betHistoryWrapper.draws)
        val legalNotice = parameters.legalNotice
        /**
         * The replay card's amount is the bet's own stake.
         */
        val replaySticky =
            replayStickyMapper.createAmountCard(bet, bet.stake, parameters.replayIconUrl)
        val selectionDetails = selectionMapper.toMineTiaSummary(bet)
        val terminatedDraws = terminatedDrawsMapper.mapTerminatedDraws(parameters.betHistoryWrapper)
        val nextDraws = nextDrawsMapper.map(parameters.betHistoryWrapper)
        /**
         * The warning gets its text and link resources and the customer service URL. Whether it
         * applies is left to the mapper, based on the wrapper's isPerben flag.
         */
        val warningMessage = perbenWarningMapper.createMessage(
            text = BetResIds.perbenWarningTitle,
            hyperlink = BetResIds.perbenWarningMessage,
            isPerben = parameters.betHistoryWrapper.isPerben,
            serviceClientUrl = parameters.serviceClientUrl,
        )
        /**
         * TotalProfitMapper2 fills two fields. mapReplaySticky can give null, which leaves
         * winningInfoMsg empty.
         */
        val totalProfit = totalProfitMapper.mapTotalProfit(parameters.betHistoryWrapper)
        val winningInfoMessage = totalProfitMapper.mapReplaySticky(parameters.betHistoryWrapper)

        return BetDetailUiModel.Subscription(
            header = header,
            legalNotice = legalNotice,
            replayStickyUIModel = replaySticky,
            warningMessage = warningMessage,
            selectionDetails = selectionDetails,
            totalProfit = totalProfit,
            terminatedDraws = terminatedDraws,
            nextDraws = nextDraws,
            winningInfoMsg = winningInfoMessage
        )
    }
}
