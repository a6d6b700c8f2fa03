package simulation.list

/**
 * What the simulated favourites screen tells its view model: the screen is shown (again), the
 * draw result sheet is opened, or the sign-up banner is tapped.
 */
sealed class SimulationListEvent {
    data object DisplayScreen : SimulationListEvent()

    data object DisplayResult : SimulationListEvent()

    data object SignUp : SimulationListEvent()
}
