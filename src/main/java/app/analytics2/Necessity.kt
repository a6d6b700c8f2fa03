package app.analytics2

/**
 * ALWAYS ignores both conditions that REQUIRED places on attaching a property.
 */
enum class Necessity {
    /**
     * Property will be added to next event regardless anything.
     */
    ALWAYS,

    /**
     * Property will be added to nearest event, if and only if:
     *
     * * Event name is set
     *
     * * Necessary properties are set
     */
    REQUIRED
}
