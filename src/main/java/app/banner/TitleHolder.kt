package app.banner

/**
 * Open for subclassing, but title is private, so subclasses cannot read it.
 */
open class TitleHolder(
    private val title: String
)
