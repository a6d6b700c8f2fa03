package model

/**
 * Which selling points the map shows: every point of sale, or only those offering Amigo.
 * [radius] and [queryType] are the search's "r" and "t" query values for that filter.
 */
enum class SellingPointsFilter(val radius: String, val queryType: String) {
    ALL_GAMES("5", "all"),
    AMIGO("5", "amigo"),
}
