package app.betting.model

/**
 * One entry of a my-space section, with the platforms and connection state it is shown for and
 * how its link opens. tag is null when the entry shows no tag.
 */
data class ShortcutEntry(
    val icon: String,
    val title: String,
    val uri: String,
    val type: PlayMode,
    val os: OsPlatform,
    val state: ConnectionState,
    val redirectionType: OpenTarget,
    val name: String,
    val tag: String?
)
