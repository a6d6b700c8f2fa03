package app.numbers.screen

/**
 * Sort type for statistics.
 */
enum class NumbersSortType {
    /**
     * Default order.
     */
    DEFAULT,

    /**
     * Ascending order according to the number draw count.
     */
    DRAWN_COUNT,

    /**
     * Descending order according to the number draw count.
     */
    DRAWN_COUNT_DESC,

    /**
     * Ascending order according to the latest number draw date time.
     */
    DATE,

    /**
     * Descending order according to the latest number draw date time.
     */
    DATE_DESC,
}
