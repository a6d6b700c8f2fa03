/*
 * Lists game kinds with a lookup from numeric codes; only seven of the eleven constants can be
 * reached by code.
 */
package app.betting.model

enum class GameType {
    LOTO,
    SUPER_LOTO,
    GRAND_LOTO,
    EURODREAMS,
    EUROMILLIONS,
    MY_MILLION,
    KENO,
    CRESCENDO,
    ILLIKO,
    BINGO,
    AMIGO;

    companion object {
        /**
         * For example, 0x14 yields EUROMILLIONS, while any unlisted code such as 0x15 yields null.
         */
        fun fromCode(code: Int): GameType? = when (code) {
            0x0D -> LOTO
            0x0E -> SUPER_LOTO
            0x0F -> GRAND_LOTO
            0x14 -> EUROMILLIONS
            0x1A -> KENO
            0x20 -> AMIGO
            0x23 -> EURODREAMS
            else -> null
        }
    }
}
