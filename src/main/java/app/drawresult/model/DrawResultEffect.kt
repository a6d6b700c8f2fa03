package app.drawresult.model

import fr.taltanix.domain.navigation.modules.simulation.model.SimulationCreationParameters

/**
 * One-off actions that the draw result details screen carries out: each one opens another screen,
 * a web page or the phone dialer, or goes back.
 */
sealed class DrawResultEffect {
    data class OpenSimulationFavorites(val simulationType: SimulationCreationParameters) : DrawResultEffect()
    data class CreateSimulationFavorite(val simulation: SimulationCreationParameters) : DrawResultEffect()
    data class CreateSimulation(val simulation: SimulationCreationParameters) : DrawResultEffect()
    data class OpenWebPage(val url: String) : DrawResultEffect()
    data class CallPhone(val phoneNumber: String) : DrawResultEffect()
    data object OpenPayment : DrawResultEffect()
    data object Back : DrawResultEffect()
}
