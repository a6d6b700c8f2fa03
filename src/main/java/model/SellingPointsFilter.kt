package model

/**
 * Which selling points the map shows: every point of sale, or only those offering Amigo.
 */
enum class SellingPointsFilter {
    ALL_GAMES,
    AMIGO,
}
