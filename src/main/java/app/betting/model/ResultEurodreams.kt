package app.betting.model

/**
 * One EuroDreams result mention of the catalog: its value, its text and its type.
 */
data class ResultEurodreams(
    val value: String,
    val text: String,
    val type: String
)
