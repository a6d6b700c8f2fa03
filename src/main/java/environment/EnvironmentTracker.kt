package environment

/**
 * A tracker that records which environment the app runs against.
 */
interface EnvironmentTracker {

    fun setEnvironment(environment: String)
}
