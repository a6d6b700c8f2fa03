package bet.detail.mapper

import app.bet.convert.getCashAmount
import app.bet.convert.getDrawAmount
import app.bet.convert.getNumbers
import app.bet.convert.getUnitAmount
import app.bet.convert.getWagers
import app.bet.convert.toMainDrawGameType
import app.bet.grid3.DrawResultMapper
import app.bet.history.BetHistoryWrapper
import app.bet.mapper.BetDrawLayerMapper
import app.bet.mapper.BetGridMapper
import app.bet.mapper.SelsaRixMapper
import app.bet.mapper.JokerPlusMapper
import app.bet.mapper.ReplayCardFactory
import app.bet2.BetDetailUiModel
import app.draw2.findDraw
import app.home.mapper.PerbenMessageMapper
import app.sheet.nullIfIncomplete
import app.winnings3.Prize
import fr.taltanix.domain.bet.data.model.Draw
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetEdms
import lottery.draw.BaseDrawResult
import lottery.draw.util.findDrawById
import lottery.draw.util.isCurrent
import bet.BetResIds
import app.ext2.toTextColorValue

class MineTiaMapper(
    private val headerMapper: SelsaRixMapper,
    private val gridsMapper: BetGridMapper,
    private val jokerPlusMapper: JokerPlusMapper,
    private val selectionMapper: app.bet.mapper.MineTiaMapper,
    private val replayStickyMapper: ReplayCardFactory,
    private val drawResultMapper: DrawResultMapper,
    private val perbenWarningMapper: PerbenMessageMapper,
    private val totalProfitMapper: TotalProfitMapper,
    private val codesModelMapper: BetDrawLayerMapper,
) {

    /**
     * Builds the detail screen for one draw of a bet. parameters.drawId must identify a draw of
     * the bet, otherwise first throws NoSuchElementException.
     */
    fun map(parameters: Parameters): BetDetailUiModel.Detail {
        val betWinnings = parameters.betHistoryWrapper.betDrawsWinnings
        val bet: Bet = betWinnings.bet

        val draw: BaseDrawResult = findDrawById(
            parameters.betHistoryWrapper.resultedDraws,
            parameters.drawId
        )

        val drawModel: Draw = bet.draws.first { it.id == parameters.drawId }

        val drawWinnings: Prize? = betWinnings.findDraw(parameters.drawId)
        // A missing winning entry counts as not estimated.
        val isWinningDrawEstimated = drawWinnings?.isEstimated == true
        val isDrawInProgress: Boolean = isCurrent(draw)
        val packType = parameters.betHistoryWrapper.packtypeConfig

        // A non-null pack-type config switches to the special card here and to result grids below.
        // Without it, the regular replay card and winning grids are used.
        val replayStickySticker = if(packType != null){
        	replayStickyMapper.createSpecialCard(bet, parameters.replayIconUrl)
        } else {
        	replayStickyMapper.createReplayCard(
        		bet = betWinnings.bet,
        		unitAmount = bet.getUnitAmount(),
        		url = parameters.replayIconUrl,
        		isSubscription = parameters.isSubscription
        	)
        }

        val drawUiModel = headerMapper.toDrawUiModel(draw = draw)

        val grids = if (packType != null) {
	        gridsMapper.buildResultGrids(
	            bet = bet,
		        areGridFavorites = parameters.areGridFavorites,
	            officialDrawGrid = draw.grid.nullIfIncomplete(),
	            gridWinnings = drawWinnings.getWagers(),
                packTypeConfig = packType
	        )
        } else {
	        gridsMapper.buildWinningGrids(
		        bet = bet,
		        areGridFavorites = parameters.areGridFavorites,
		        officialDrawGrid = draw.grid.nullIfIncomplete(),
		        gridWinnings = drawWinnings.getWagers(),
		        isEstimated = isWinningDrawEstimated,
	        )
        }
        return BetDetailUiModel.Detail(
            headerInfo = drawUiModel,
            layerWarning = parameters.legalNotice,
            replayStickySticker = replayStickySticker,
            tnpPrototypeWarning = if (parameters.isSubscription) null else {
                perbenWarningMapper.createMessage(
                    titleRes = BetResIds.PERBEN_WARNING_TITLE,
                    subtitleRes = BetResIds.PERBEN_WARNING_SUBTITLE,
                    isPerben = parameters.betHistoryWrapper.isPerben,
                    serviceClientUrl = parameters.serviceClientUrl,
                )
            },
            bets = gridsMapper.buildCappedGrids(bet),
            summary = selectionMapper.toMineTia(
                bet = bet,
                betDraw = drawModel,
                isSubscription = parameters.isSubscription,
                packTypeConfig = packType
            ),
            jokerPlus = jokerPlusMapper.toJokerPlusModel(
                bet = bet,
                winningNumbers = drawWinnings.getNumbers(),
                isValleTro = isWinningDrawEstimated
            ),
            codes = if (bet is BetEdms) {
                codesModelMapper.buildEdmsLayer(
                    edMsBet = bet,
                    combinedPrizeDetail = (drawWinnings as? Prize.CombinedPrize)?.profitDetail,
                    isValleTro = isWinningDrawEstimated,
                    isInProgress = isDrawInProgress,
                )?.let { listOf(it) }
            } else codesModelMapper.buildLayers(
                bet = bet,
                totalDrawWinnings = drawWinnings?.getDrawAmount(),
                totalCashWinnings = drawWinnings?.getCashAmount(),
                isInProgress = isDrawInProgress,
                isValleTro = isWinningDrawEstimated
            ),
            subgridsResults = grids,
            resultsDrawRows = drawResultMapper.mapDrawResults(
                game = bet.toMainDrawGameType(),
                currentDraws = listOf(draw),
                isLatestDraw = false,
            ),
            winnings = totalProfitMapper.map(draw, drawWinnings, true),
            estimatedWinningAmount = if (isWinningDrawEstimated) {
                // Shown only for estimated draws, and still null when no message was supplied.
                parameters.estimatedWinningInfoMsg?.toTextColorValue()
            } else null,
        )
    }

    data class Parameters(
        val betHistoryWrapper: BetHistoryWrapper,
        val areGridFavorites: List<Boolean>,
        val legalNotice: String,
        val replayIconUrl: String,
        val drawId: String,
        val serviceClientUrl: String,
	    val isSubscription: Boolean,
        val estimatedWinningInfoMsg: String?,
    )

}
