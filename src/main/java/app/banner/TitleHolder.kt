package app.banner

/**
 * Open for subclassing; subclasses may override title.
 */
open class TitleHolder(
    open val title: String
)
