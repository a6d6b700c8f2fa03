/*
 * Pairs a minimum Android version integer with title, description and primary-button text.
 */
package app.betting.model

data class DeprecatedVersion(
    val androidMinVersion: Int,
    val title: String,
    val description: String,
    val primaryButtonTitle: String,
)
