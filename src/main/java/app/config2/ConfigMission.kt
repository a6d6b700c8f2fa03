package app.config2

/**
 * Data class holding the configuration of a mission
 */
data class ConfigMission(
    val code: String,
    val urlWeb: String,
    val uriMobile: String,
    val codeMission: String,
    val shouldActivate: Boolean
)
