/*
 * Enumerates two variants, BINGO and ILLIKO, with no further data.
 */
package app.product

enum class BingoVariant {
    BINGO,
    ILLIKO,
}
