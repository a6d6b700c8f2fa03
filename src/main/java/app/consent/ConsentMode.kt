package app.consent

/**
 * Way in which user consent is acquired.
 *
 * @property id numeric identifier of the mode.
 * @property alias text alias of the mode.
 */
enum class ConsentMode(private val id: Int, val alias: String) {
    /**
     * The numeric id is private. Callers identify a mode by its alias.
     */
    OPT_IN(0, "opt-in"),

    ESSENTIAL(1, "essential"),

    OPT_OUT(2, "opt-out"),

    CUSTOM(3, "custom"),

    NOT_ACQUIRED(4, "not-acquired")
}
