package net.callaria

import et0.g0_2

/**
 * Methods lock this instance; marking a route twice stores it once.
 */
class RouteBlacklist {
    private val failedRoutes = LinkedHashSet<g0_2>()

    @Synchronized
    fun unmarkFailed(route: g0_2): Unit {
        failedRoutes.remove(route)
    }

    @Synchronized
    fun markFailed(failedRoute: g0_2): Unit {
        failedRoutes.add(failedRoute)
    }

    @Synchronized
    fun isFailed(route: g0_2): Boolean = failedRoutes.contains(route)
}
