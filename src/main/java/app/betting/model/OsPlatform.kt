package app.betting.model

/**
 * Platforms a catalog section or entry is shown on.
 */
enum class OsPlatform {
    ANDROID,
    IOS,
    ALL
}
