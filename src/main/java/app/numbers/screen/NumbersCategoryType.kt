package app.numbers.screen

/**
 * Identifiers of statistics number categories.
 */
enum class NumbersCategoryType {
    /**
     * Identifier of the primary category.
     */
    PRIMARY,

    /**
     * Identifier of the secondary category.
     */
    SECONDARY,
}
