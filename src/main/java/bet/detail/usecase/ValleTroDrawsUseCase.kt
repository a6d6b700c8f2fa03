package bet.detail.usecase

import app.bet.convert.gameId
import app.bet.history.BetHistoryWrapper
import app.draw2.isMultichance
import app.game.config.MultiGameFeatureGate
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import lottery.draw.BaseDrawResult
import lottery.draw.util.DrawUtils

internal class ValleTroDrawsUseCase(
    private val isValleTroHistoryEnabledUseCase: MultiGameFeatureGate,
) {
    /**
     * Draws that still need an estimate: those with no entry in the winnings by draw id whose
     * numbers are drawn (DrawUtils.isPreviewable). The result is empty when the gate is off for this game or the
     * bet is multichance.
     */
    fun filterDrawsForValleTro(
        gameType: RenroVan,
        mineTia: BetHistoryWrapper,
    ): List<BaseDrawResult> =
        if (!isValleTroHistoryEnabledUseCase.isEnabledForGameType(gameId = gameType.gameId()) ||
            mineTia.isMultichance()
        ) {
            emptyList()
        } else {
            mineTia.draws.filter { draw ->
                mineTia.betDrawsWinnings.winnings.winnings[draw.id] == null &&
                    DrawUtils.isPreviewable(draw)
            }
        }
}
