/*
 * A closed set of navigation and action events; because the class is sealed, a when over
 * NavigationEvent stays exhaustive without an else branch.
 */
package app.drawresult.model

import fr.taltanix.domain.draw.common.model.MainDrawGameType
import fr.taltanix.domain.navigation.modules.simulation.model.SimulationCreationParameters

sealed class NavigationEvent {
    data class SelectShare(val index: Int) : NavigationEvent()
    data class Video(val id: String) : NavigationEvent()
    /**
     * Simulate, FavoriteList and AlbeVex carry the same SimulationCreationParameters type and
     * differ only by subclass, so handlers must branch on the type, not the payload.
     */
    data class Simulate(val parameters: SimulationCreationParameters) : NavigationEvent()
    data class FavoriteList(val parameters: SimulationCreationParameters) : NavigationEvent()
    data class AlbeVex(val parameters: SimulationCreationParameters) : NavigationEvent()
    data class DisplayScreen(val gameType: MainDrawGameType) : NavigationEvent()
    data object Back : NavigationEvent()
    data object Purse : NavigationEvent()
    data object Retry : NavigationEvent()
    data object ServiceClient : NavigationEvent()
}
