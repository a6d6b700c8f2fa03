/*
 * Navigation targets: back, payment, a web page by URL, or edition done with the selected balls.
 */
package app.calrorix.ui

sealed class CalroRixDestination {
    data object Back : CalroRixDestination()

    data object Payment : CalroRixDestination()

    data class WebView(val url: String) : CalroRixDestination()

    data class EditionDone(val balls: List<String>) : CalroRixDestination()
}
