/*
 * Holds seven string values, with obteVik and obteVik2023 kept as separate fields.
 */
package app.betting.model

data class IllikoApi(
    val play: String,
    val obteVik: String,
    val lobbyGrattage: String,
    val lobbyExcluWeb: String,
    val gamificationIF: String,
    val jackpotMineTia: String,
    val obteVik2023: String,
)
