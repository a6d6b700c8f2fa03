/*
 * Builds simulation creation parameters from any base draw result: its planned date, plus the
 * intraday draw number and game type, both taken from DrawUtils.
 */
package app.drawtext

import lottery.draw.util.DrawUtils
import fr.taltanix.domain.navigation.modules.simulation.model.SimulationCreationParameters
import lottery.draw.BaseDrawResult

class SimulationParametersMapper {
    fun map(drawResult: BaseDrawResult) = SimulationCreationParameters(
        date = drawResult.plannedAt,
        intradayDrawNumber = DrawUtils.intradayDrawNumber(drawResult),
        gameType = DrawUtils.gameType(drawResult),
    )
}
