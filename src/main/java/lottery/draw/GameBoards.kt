package lottery.draw

/**
 * Resulting boards
 * */
@Suppress("unused")
sealed class GameBoards {

    abstract val boards : List<PrizeResult>

    /**
     * Boards is narrowed to Regular, so second-draw results never enter it; only Classic keeps
     * them, in a separate list.
     */
    sealed class SplitDrawBoards : GameBoards() {
        override abstract val boards: List<PrizeResult.DrawResult.Regular>
        data class Classic(override val boards: List<PrizeResult.DrawResult.Regular>, val secondDrawBoards: List<PrizeResult.DrawResult.SecondDraw>) : SplitDrawBoards()
        data class Special(override val boards: List<PrizeResult.DrawResult.Regular>) : SplitDrawBoards()
    }
    /**
     * Boards here may mix any PrizeResult subtype.
     */
    data class Crescendo(override val boards: List<PrizeResult>) : GameBoards()
    data class Edms(override val boards: List<PrizeResult.DivisionResult>) : GameBoards()
    data class Amigo(override val boards: List<PrizeResult.Amigo>) : GameBoards()
    data class Euromillions(override val boards: List<PrizeResult.Euromillions>) : GameBoards()
    data class Keno(override val boards: List<PrizeResult.Keno>) : GameBoards()
}
