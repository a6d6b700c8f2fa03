/*
 * Enumerates the kinds of draw-result game; toApiKey maps each one to a string key.
 */
package drawresult

enum class DrawGameType2 {
    NUMBERS,
    SECOND_DRAW,
    RAFFLE,
    MY_MILLION,
    JOKER_PLUS
}
