/*
 * Records okhttp3 routes marked as failed in one set; all three methods are synchronized on the
 * instance, and re-marking a route keeps a single entry.
 */
package net.callaria

import okhttp3.Route

class RouteBlacklist {
    private val failedRoutes = LinkedHashSet<Route>()

    @Synchronized
    fun unmarkFailed(route: Route): Unit {
        failedRoutes.remove(route)
    }

    @Synchronized
    fun markFailed(failedRoute: Route): Unit {
        failedRoutes.add(failedRoute)
    }

    @Synchronized
    fun isFailed(route: Route): Boolean = failedRoutes.contains(route)
}
