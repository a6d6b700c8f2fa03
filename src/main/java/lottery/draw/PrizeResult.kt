/*
 * Models a single prize line of a draw outcome as a sealed hierarchy with one shape per game, and
 * GameBoards collects these shapes into its board lists. DrawResult and DivisionResult declare
 * open shared properties. Each data subclass overrides them and passes the same values to the
 * parent constructor, so callers can read those properties through the parent type. The remaining
 * result types are standalone data classes.
 */
package lottery.draw

import duration.AnnuityDuration

sealed class PrizeResult {

    /**
     * Defines a win result (result on a board)
     * */
    sealed class DrawResult(open val amount : Long, open val nbClassic : Int, open val count : Int) : PrizeResult() {
        data class RegularDrawResult(override val amount : Long,
                           override val nbClassic : Int,
                           override val count : Int,
                           val nbSpecial : Int) : DrawResult(amount, nbClassic, count)
        data class SecondDrawResult(override val amount : Long,
                              override val nbClassic : Int,
                              override val count : Int) : DrawResult(amount, nbClassic, count)
    }

    /**
     * A division pays either an annuity amount with its AnnuityDuration or a single cash amount.
     * Both forms carry the division id and the match counts.
     */
    sealed class DivisionResult(open val divisionId: Int, open val nbClassic: Int, open val nbSpecial: Int, open val count: Int) : PrizeResult() {
        data class AnnuityDivisionResult(override val divisionId: Int,
                           override val nbClassic: Int,
                           override val nbSpecial: Int,
                           override val count: Int,
                           val annuityAmount: Long,
                           val annuityDuration: AnnuityDuration) : DivisionResult(divisionId, nbClassic, nbSpecial, count)
        data class CashDivisionResult(override val divisionId: Int,
                        override val nbClassic: Int,
                        override val nbSpecial: Int,
                        override val count: Int,
                        val amount: Long) : DivisionResult(divisionId, nbClassic, nbSpecial, count)
    }

    data class AmigoResult(val amount: Long, val nbGoodNumbers: Int, val nbClassic: Int, val nbSpecial: Int) : PrizeResult()
    /**
     * amount, count and amountStarPlus may be null, so readers must handle missing values. The
     * match counts are always present.
     */
    data class EuromillionsResult(val amount: Long?,
                            val nbClassic: Int,
                            val nbSpecial: Int,
                            val count: Int?,
                            val amountStarPlus: Long?) : PrizeResult()
    /**
     * Only annuityAmount may be null here, while amount is always set.
     */
    data class KenoResult(val amount : Long, val annuityAmount : Long?, val nbPlayed : Int, val nbFound : Int) : PrizeResult()
}
