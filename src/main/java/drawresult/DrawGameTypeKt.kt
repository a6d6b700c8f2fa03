package drawresult

/**
 * Converts a [DrawGameType2] to its string key.
 */
fun DrawGameType2.toApiKey(): String {
    // Keys are fixed strings, so renaming a constant leaves its key unchanged.
    return when (this) {
        DrawGameType2.NUMBERS -> "numeros"
        DrawGameType2.SECOND_DRAW -> "second_tirage"
        DrawGameType2.RAFFLE -> "raffle"
        DrawGameType2.MY_MILLION -> "my_million"
        DrawGameType2.JOKER_PLUS -> "joker_plus"
    }
}
