/*
 * Sealed hierarchy of winning-board rows, one type per board kind, so a when over WinningBoard can
 * cover every case without an else branch. StandardBoard groups the Regular and SecondDraw rows
 * that share number, icon, grid and amount fields, while the other boards declare their own
 * fields.
 */
package app.drawresult.model

sealed class WinningBoard {

    /**
     * The shared fields are open so the data-class subclasses can override them. Each subclass
     * passes the same values up, so reading through StandardBoard or the subclass gives one value.
     */
    sealed class StandardBoard(
        open val numberClassic: String,
        open val ballIcon: Int,
        open val grid: String,
        open val amount: String
    ) : WinningBoard() {

        /**
         * Adds a special number and its icon to the shared fields; additionalCombination may be
         * null.
         */
        data class Regular(
            override val numberClassic: String,
            override val ballIcon: Int,
            override val grid: String,
            override val amount: String,
            val numberSpecial: String,
            val specialIcon: Int,
            val additionalCombination: AdditionalCombinationUIModel?
        ) : StandardBoard(
            numberClassic,
            ballIcon,
            grid,
            amount
        )

        /**
         * Holds only the four shared fields, with no special number.
         */
        data class SecondDraw(
            override val numberClassic: String,
            override val ballIcon: Int,
            override val grid: String,
            override val amount: String
        ) : StandardBoard(
            numberClassic,
            ballIcon,
            grid,
            amount
        )
    }

    data class AmigoBoard(
        val amount: String,
        val nbGoodNumbers: String,
        val nbClassic: String,
        val nbSpecial: String,
        val ballIcon: Int,
        val specialIcon: Int,
    ) : WinningBoard()

    /**
     * Unlike Regular and EuromillionsBoard, numberSpecial is nullable here.
     */
    data class EurodreamsBoard(
        val numberClassic: String,
        val ballIcon: Int,
        val numberSpecial: String?,
        val dreamBallIcon: Int,
        val grid: String,
        val amount: String,
    ) : WinningBoard()

    data class EuromillionsBoard(
        val numberClassic: String,
        val ballIcon: Int,
        val numberSpecial: String,
        val starBallIcon: Int,
        val grid: String,
        val amount: String,
        val amountStarPlus: String,
    ) : WinningBoard()

    data class KenoBoard(
        val amount: String,
        val nbPlayed: String,
        val nbFound: String,
        val ballIcon: Int,
    ) : WinningBoard()

}
