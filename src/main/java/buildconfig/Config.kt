/*
 * Holds the host URL and two version strings that BuildConfig reads.
 */
package buildconfig

data class Config(
    val hostUrl: String,
    val catalogVersion: String,
    val commonVersion: String
)
