/*
 * Reports simulation creation interactions through the analytics facade. Each method converts the
 * GameKind with toSnGameType, passes it with a SimulationEvent to buildGameEvent, and returns what
 * that call returns.
 */
package simulation.ui

import analytics2.AnalyticsFacade
import analytics2.getSecondaryLabel
import app.bet.convert.toLotteryGame as toSnGameType
import app.game.model.GameKind
import favorite.ui.SimulationEvent

// Tracking manager for simulation interactions.
class SimulationTracker(
    private val trackingManager: AnalyticsFacade,
) {
    // Track clearing the grid.
    fun trackClearGrid(gameType: GameKind) = trackingManager.buildGameEvent(
        audience = SimulationEvent.SIMULATION_CREATION_CLEAR_GRID,
        gameType = gameType.toSnGameType(),
    )

    // Track selection option if necessary.
    fun trackSelectionOption(gameType: GameKind, option: Boolean) =
        if (option) {
            // Only this event adds a label, the secondary label of the converted game.
            trackingManager.buildGameEvent(
                audience = SimulationEvent.SIMULATION_CREATION_SELECTION_OPTION,
                gameType = gameType.toSnGameType(),
                labels = listOf(gameType.toSnGameType().getSecondaryLabel()),
            )
        } else {
            // When the option is off, buildGameEvent is not called and the function returns null,
            // which makes its return type nullable.
            null
        }

    // Track simulation start.
    fun trackSimulate(gameType: GameKind) = trackingManager.buildGameEvent(
        audience = SimulationEvent.SIMULATION_CREATION_SIMULATE,
        gameType = gameType.toSnGameType(),
    )

    // Track view of simulation creation.
    fun trackView(gameType: GameKind) = trackingManager.buildGameEvent(
        audience = SimulationEvent.SIMULATION_CREATION_VIEW,
        gameType = gameType.toSnGameType(),
    )
}
