package app.initialisation

/**
 * What the launcher screen shows while the app starts: the legal mentions, one line each.
 */
data class LauncherInfoUiModel(
    val legalMentions: List<String>
)
