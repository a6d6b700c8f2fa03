/*
 * Enumerates the four modes in which a bet can be played.
 */
package app.pack.model

enum class BetPlayMode {
    CLASSIC,
    SPEEDY,
    MULTI_CHANCES,
    FAVORITES;
}
