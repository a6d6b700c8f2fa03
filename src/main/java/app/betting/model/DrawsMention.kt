/*
 * Immutable holder of draw-related strings plus one list of ResultEurodreams entries, with no
 * nullable property.
 */
package app.betting.model

data class DrawsMention(
    val valleTro: String,
    val result: String,
    val resultAmigo: String,
    val resultEurodreams: List<ResultEurodreams>,
    val raffleGame: String,
    val groupGame: String,
    val promoLoto: String,
    val myMillion: String,
    val raffleEuml: String
)
