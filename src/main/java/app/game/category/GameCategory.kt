package app.game.category

/**
 * The draw games a bet pack can hold.
 */
enum class GameCategory {
    LOTO,
    EUROMILLIONS,
    EURODREAMS,
    GRAND_LOTO,
    SUPER_LOTO,
}
