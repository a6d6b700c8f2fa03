/*
 * Models the outcome of an app availability check. Success carries the Catalog, while each
 * Unavailable subtype names why the app cannot proceed, so a when over the sealed hierarchy is
 * exhaustive.
 */
package app.gate

import app.betting.model.Catalog

sealed class AppAvailability {
    sealed class Unavailable : AppAvailability() {
        data object GeoRestricted : Unavailable()
        data object NetworkError : Unavailable()
        data object TechnicalError : Unavailable()
        data class CheckVersion(
            val mode: AppMode,
            val message: String
        ) : Unavailable()

        data class Deprecated(
            val title: String,
            val description: String,
            val primaryButtonTitle: String
        ) : Unavailable()
    }

    data class Success(val catalog: Catalog) : AppAvailability()
}
