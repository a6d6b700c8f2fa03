package app.lottery

/**
 * An available amount for 1 specific bet type.
 *
 * @param amount The amount of this bet.
 * @param nbNumbers The number of main numbers on this bet.
 * @param nbSpecials The number of special numbers on this bet.
 * @param nbUnitGrid  The number of grids for this bet.
 **/
data class BetType(
    val amount: Long,
    val nbNumbers: Int,
    val nbSpecials: Int,
    val nbUnitGrid: Int
)
