/*
 * Groups a title, platform, connection state and an ordered list of ShortcutEntry values.
 */
package app.betting.model

data class Section(
    val title: String,
    val os: OsPlatform,
    val state: ConnectionState,
    val entries: List<ShortcutEntry>
)
