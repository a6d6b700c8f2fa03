/*
 * Hands out a fresh RedirectionNavigatorDelegate on each call to provide.
 */
package app.slices

object RedirectionNavigatorFactory {

    fun provide(): RedirectionNavigatorDelegate = RedirectionNavigatorDelegate()
}
