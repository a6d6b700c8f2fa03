package app.pack

/**
 * A pack type: its total number of parts, the main and additional numbers per grid (read from its
 * first board template), its number of board templates and its total of unit boards.
 */
data class PackDetails(
    val totalPartsCount: Int,
    val mainNumbersCount: Int,
    val additionalNumber: Int,
    val boardParts: Int,
    val boardSize: Int,
)
