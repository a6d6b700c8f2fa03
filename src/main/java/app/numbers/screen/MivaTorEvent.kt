package app.numbers.screen

import analytics2.PageInfo

/**
 * Details value of statistics event.
 */
internal enum class MivaTorEvent(
    override val page: String,
    override val chapter: String? = null,
    override val subChapter: String? = null,
    override val subSubChapter: String? = null,
) : PageInfo {
    /**
     * Page loaded (without error).
     */
    STATISTICS_DETAILS_SUCCESS_VIEW("statistiques", "{g}", "{s}"),

    /**
     * Page loaded in error.
     */
    STATISTICS_DETAILS_ERROR_VIEW("statistiques", "erreur"),

    /**
     * Clic on an number filter.
     */
    STATISTICS_DETAILS_SORT("statistiques", "{g}", "{s}", "tri_{s}"),

    /**
     * Play a number with Numbers screen.
     */
    STATISTICS_DETAILS_PLAY("statistiques", "{g}", "{s}", "jouer"),

    /**
     * Error during try play a number with Numbers screen.
     */
    STATISTICS_DETAILS_PLAY_ERROR("statistiques", "{g}", "{s}", "jouer_erreur"),
}
