/*
 * Models prize outcomes as a sealed hierarchy in which every prize has a winner count. Division
 * prizes group a cash or annuity amount with optional division and winset ids, while loto,
 * exceptional and MyMillion prizes stand alone; amounts are Long.
 */
package lottery.draw

import duration.Duration2

sealed class Prize(
    open val nbWinner: Int,
) {

    /**
     * divisionId and winsetId are nullable, and CashPrize and AnnuityPrize take winsetId before
     * divisionId, so pass these by name.
     */
    sealed class DivisionPrize(
        override val nbWinner: Int,
        open val divisionId: Int?,
        open val winsetId: Int?,
    ) : Prize(nbWinner) {
        data class CashPrize(
            override val nbWinner: Int,
            override val winsetId: Int?,
            override val divisionId: Int?,
            val amount: Long,
        ) : DivisionPrize(nbWinner, divisionId, winsetId)

        data class AnnuityPrize(
            override val nbWinner: Int,
            override val winsetId: Int?,
            override val divisionId: Int?,
            val amount: Long,
            val duration: Duration2,
        ) : DivisionPrize(nbWinner, divisionId, winsetId)
    }

    data class LotoPrize(
        override val nbWinner: Int,
        val amount: Long,
        val divisionId: Int?,
        val winsetId: Int?
    ) : Prize(nbWinner)

    data class MyMillionPrize(
        override val nbWinner: Int,
        val amount: Long,
    ) : Prize(nbWinner)

    data class ExceptionalPrize(
        override val nbWinner: Int,
        val amount: Long,
        val divisionId: Int?,
        val winsetId: Int?,
    ) : Prize(nbWinner)
}
