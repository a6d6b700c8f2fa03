/*
 * Lists where initialisation can lead next; only ExternalUrl carries data, the URL string to open.
 */
package app.initialisation

sealed class AppInitialisationNavigation {

    data class ExternalUrl(
        val url: String
    ) : AppInitialisationNavigation()

    data object FirstInstallScreen : AppInitialisationNavigation()

    data object Success : AppInitialisationNavigation()
}
