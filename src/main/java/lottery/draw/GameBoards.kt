/*
 * Groups the prize results of one draw into typed board sets. Each game variant narrows the shared
 * boards list to the one PrizeResult subtype it holds, so a `when` over the sealed hierarchy
 * yields typed lists.
 */
package lottery.draw

/**
 * Resulting boards
 * */
@Suppress("unused")
sealed class GameBoards {

    abstract val boards : List<PrizeResult>

    sealed class SplitDrawBoards : GameBoards() {
        // Narrows boards so that both split-draw variants list only regular-draw results.
        override abstract val boards: List<PrizeResult.DrawResult.RegularDrawResult>
        // Second-draw results are kept in their own list and are never part of boards.
        data class ClassicBoards(override val boards: List<PrizeResult.DrawResult.RegularDrawResult>, val secondDrawBoards: List<PrizeResult.DrawResult.SecondDrawResult>) : SplitDrawBoards()
        data class SpecialBoards(override val boards: List<PrizeResult.DrawResult.RegularDrawResult>) : SplitDrawBoards()
    }
    /**
     * Unlike the other variants, boards here accepts any PrizeResult subtype.
     */
    data class CrescendoBoards(override val boards: List<PrizeResult>) : GameBoards()
    data class EdmsBoards(override val boards: List<PrizeResult.DivisionResult>) : GameBoards()
    data class AmigoBoards(override val boards: List<PrizeResult.AmigoResult>) : GameBoards()
    data class EuromillionsBoards(override val boards: List<PrizeResult.EuromillionsResult>) : GameBoards()
    data class KenoBoards(override val boards: List<PrizeResult.KenoResult>) : GameBoards()
}
