/*
 * Holds one GameProperties per listed game. Illiko, crescendo and bingo have no entry here.
 */
package app.betting.model

data class GamesProperties(
    val amigo: GameProperties,
    val euromillions: GameProperties,
    val eurodreams: GameProperties,
    val grandLoto: GameProperties,
    val keno: GameProperties,
    val loto: GameProperties,
    val myMillion: GameProperties,
    val superLoto: GameProperties,
)
