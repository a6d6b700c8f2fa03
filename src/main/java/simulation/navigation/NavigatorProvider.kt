package simulation.navigation

/**
 * Provides the [SimulationNavigator].
 */
interface NavigatorProvider {

    /**
     * Declared as a val, so implementations decide whether every read returns the same navigator.
     */
    val navigator2: SimulationNavigator
}
