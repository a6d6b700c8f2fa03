package app.betting.model

/**
 * The three ZalveLia service paths: first is the list, second the detail and third the delete.
 */
data class ZalveLia(
    val first: String,
    val second: String,
    val third: String
)
