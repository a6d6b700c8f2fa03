package app.drawtext

import drawutils.DrawUtils
import fr.taltanix.domain.navigation.modules.simulation.model.SimulationCreationParameters
import lottery.draw.BaseDrawResult

class SimulationParametersMapper {
    /**
     * The draw date, intraday draw number and game type are all read from the same draw result, so
     * the three parameters always describe one draw.
     */
    fun map(drawResult: BaseDrawResult) = SimulationCreationParameters(
        drawDate = drawResult.plannedAt,
        drawNumber = DrawUtils.intradayDrawNumber(drawResult),
        drawType = DrawUtils.gameType(drawResult),
    )
}
