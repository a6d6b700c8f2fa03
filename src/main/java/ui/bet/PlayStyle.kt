/*
 * Two play styles, so an exhaustive when over them needs exactly two branches.
 */
package ui.bet

enum class PlayStyle {
    CLASSIC,
    SPEEDY,
}
