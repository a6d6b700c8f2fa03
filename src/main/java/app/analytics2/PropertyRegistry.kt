package app.analytics2

/**
 * Property names allowed per event name; the "*" key holds the names allowed for every event.
 */
class PropertyRegistry private constructor() {

    private val rules: MutableMap<String, MutableSet<Regex>> = mutableMapOf(ANY_EVENT to mutableSetOf())

    /**
     * The live map of rules: adding to a set registers the name.
     */
    fun rules(): MutableMap<String, MutableSet<Regex>> = rules

    companion object {
        const val ANY_EVENT = "*"

        private val instance = PropertyRegistry()

        fun instance(): PropertyRegistry = instance
    }
}
