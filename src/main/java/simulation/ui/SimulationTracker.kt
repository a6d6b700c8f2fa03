package simulation.ui

import analytics2.AnalyticsFacade
import analytics2.getSecondaryLabel
import app.bet.convert.toSnGameType
import app.game.model.GameKind
import favorite.ui.SimulationEvent

// Tracking manager for simulation interactions.
class SimulationTracker(
    private val trackingManager: AnalyticsFacade,
) {
    // Track clearing the grid.
    fun trackClearGrid(gameType: GameKind) = trackingManager.trackEvent(
        event = SimulationEvent.SIMULATION_CREATION_CLEAR_GRID,
        chapter3 = toSnGameType(gameType),
    )

    // Track selection option if necessary.
    fun trackSelectionOption(gameType: GameKind, option: Boolean) =
        if (option) {
            // The event is sent only when the option is selected. Its sub-chapter holds the game's
            // secondary label.
            trackingManager.trackEvent(
                event = SimulationEvent.SIMULATION_CREATION_SELECTION_OPTION,
                chapter3 = toSnGameType(gameType),
                subChapter1 = listOf(toSnGameType(gameType).getSecondaryLabel()),
            )
        } else {
            // Nothing is tracked when the option is off, so callers get null here.
            null
        }

    // Track simulation start.
    fun trackSimulate(gameType: GameKind) = trackingManager.trackEvent(
        event = SimulationEvent.SIMULATION_CREATION_SIMULATE,
        chapter3 = toSnGameType(gameType),
    )

    // Track view of simulation creation.
    fun trackView(gameType: GameKind) = trackingManager.trackEventDetailed(
        event = SimulationEvent.SIMULATION_CREATION_VIEW,
        chapter3 = toSnGameType(gameType),
    )
}
