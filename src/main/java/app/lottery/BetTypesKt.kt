/*
 * Returns the first bet type whose main and special counts both match, or null.
 */
package app.lottery

fun List<BetType>.findBetType(nbNumbers: Int, nbSpecials: Int): BetType? = firstOrNull {
    it.nbNumbers == nbNumbers && it.nbSpecials == nbSpecials
}
