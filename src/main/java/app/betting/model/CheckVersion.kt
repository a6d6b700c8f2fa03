/*
 * Pairs a version check mode with the message text that goes with it.
 */
package app.betting.model

data class CheckVersion(
    val mode: VersionCheckMode,
    val message: String,
)
