/*
 * Assembles the detail-screen model for one draw of a bet, using the bet history wrapper and the
 * drawId held in Parameters. It resolves the draw result, the bet's own draw record and the
 * winnings for that draw, then passes them to the section mappers for the header, replay card,
 * grids, warning, selection, Joker+, codes, draw results and total profit. Two values steer most
 * sections. When packtypeConfig is present, the replay card and grid builders switch to their pack
 * variants. The winnings' isEstimated flag is passed on as hasValleTro.
 */
package bet.detail.mapper

import app.bet.convert.getCashAmount
import app.bet.convert.getDrawAmount
import app.bet.convert.getNumbers
import app.bet.convert.getUnitAmount
import app.bet.convert.getWagers
import lottery.draw.util.DrawUtils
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
import app.dalderel.nullIfIncomplete
import app.winnings3.Prize
import fr.taltanix.domain.bet.data.model.Draw
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetEdms
import lottery.draw.BaseDrawResult
import lottery.draw.util.findDrawById
import lottery.draw.util.isExceptional
import bet.BetResIds
import app.ext2.toTextColorValue

/**
 * Two MineTiaMapper types are involved; selectionMapper is the app.bet.mapper one, named in full
 * because its simple name matches this class.
 */
internal class MineTiaMapper(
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

    fun map(parameters: Parameters): BetDetailUiModel.Detail {
        val betWinnings = parameters.betHistoryWrapper.betDrawsWinnings
        val bet: Bet = betWinnings.bet

        val draw: BaseDrawResult = findDrawById(
            parameters.betHistoryWrapper.draws,
            parameters.drawId
        )

        // first throws NoSuchElementException when the bet has no draw with this id, so drawId
        // must exist in bet.draws as well as in the wrapper's draws.
        val drawModel: Draw = bet.draws.first { it.id == parameters.drawId }

        // May be null when no winnings exist for this draw; the getWagers and getNumbers
        // extensions and the safe calls below receive that null.
        val drawWinnings: Prize? = betWinnings.findDraw(parameters.drawId)
        // Null winnings count as not estimated, so no section is flagged as estimated without a
        // result.
        val isWinningDrawEstimated = drawWinnings?.isEstimated == true
        val isDrawExceptional: Boolean = isExceptional(draw)
        val packType = parameters.betHistoryWrapper.packtypeConfig

        // The special card for pack types takes only the bet and icon, leaving out the unit amount
        // and subscription flag used by the regular replay card.
        val replayStickySticker = if(packType != null){
        	replayStickyMapper.createSpecialCard(bet, parameters.replayIconUrl)
        } else {
        	replayStickyMapper.createReplayCard(
        		bet = betWinnings.bet,
        		amount = bet.getUnitAmount(),
        		replayIconUrl = parameters.replayIconUrl,
        		isSubscription = parameters.isSubscription
        	)
        }

        val drawUiModel = headerMapper.toDrawUiModel(draw = draw)

        // Both builders get the draw grid after nullIfIncomplete and the per-grid wagers; the pack
        // variant takes packtypeConfig, while the other takes the estimated flag.
        val grids = if (packType != null) {
	        gridsMapper.buildResultGrids(
	            bet = bet,
		        isGridFavorites = parameters.areGridFavorites,
	            matchingGrid = draw.grid.nullIfIncomplete(),
	            gridWinnings = drawWinnings.getWagers(),
                packtypeConfig = packType
	        )
        } else {
	        gridsMapper.buildWinningGrids(
		        bet = bet,
		        isGridFavorites = parameters.areGridFavorites,
		        matchingGrid = draw.grid.nullIfIncomplete(),
		        gridWinnings = drawWinnings.getWagers(),
		        hasValleTro = isWinningDrawEstimated,
	        )
        }
        return BetDetailUiModel.Detail(
            header = drawUiModel,
            legalNotice = parameters.legalNotice,
            replayStickyUIModel = replayStickySticker,
            warningMessage = if (parameters.isSubscription) null else {
                perbenWarningMapper.createMessage(
                    text = BetResIds.PERBEN_WARNING_TITLE,
                    hyperlink = BetResIds.PERBEN_WARNING_SUBTITLE,
                    isPerben = parameters.betHistoryWrapper.isPerben,
                    serviceClientUrl = parameters.serviceClientUrl,
                )
            },
            cappedGrids = gridsMapper.buildCappedGrids(bet),
            selectionDetails = selectionMapper.toMineTia(
                bet = bet,
                draw = drawModel,
                isSubscription = parameters.isSubscription,
                packtypeConfig = packType
            ),
            jokerPlus = jokerPlusMapper.toJokerPlusModel(
                bet = bet,
                jokerPlusWinnings = drawWinnings.getNumbers(),
                hasValleTro = isWinningDrawEstimated
            ),
            codes = if (bet is BetEdms<*>) {
                // Edms bets get at most one layer. The profit detail is used only when the
                // winnings are a CombinedPrize, and a null layer leaves codes null rather than
                // empty.
                codesModelMapper.buildEdmsLayer(
                    bet = bet,
                    profitDetail = (drawWinnings as? Prize.CombinedPrize)?.profitDetail,
                    hasValleTro = isWinningDrawEstimated,
                    isDrawExceptional = isDrawExceptional,
                )?.let { listOf(it) }
            } else codesModelMapper.buildLayers(
                bet = bet,
                raffleCodeWinning = drawWinnings?.getDrawAmount(),
                additionalCodeWinning = drawWinnings?.getCashAmount(),
                isDrawExceptional = isDrawExceptional,
                hasValleTro = isWinningDrawEstimated
            ),
            grids = grids,
            drawResult = drawResultMapper.mapDrawResults(
                gameType = DrawUtils.gameType(draw),
                drawResults = listOf(draw),
            ),
            totalProfit = totalProfitMapper.map(draw, drawWinnings, true),
            estimatedWinningInfoMsg = if (isWinningDrawEstimated) {
                parameters.estimatedWinningInfoMsg?.toTextColorValue()
            } else null,
        )
    }

    /**
     * Inputs for one map call; areGridFavorites goes unchanged to whichever grid builder runs, and
     * isSubscription also controls the warning and the selection details.
     */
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
