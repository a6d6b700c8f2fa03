/*
 * Closed set of five bet progress states, each carrying a mention text and a background colour, so
 * an exhaustive when over it must handle every subclass.
 */
package ui.bet

sealed class BetProgressUIModel {
    abstract val mention: String
    abstract val progressBackgroundColor: Int

    data class JalvaRelInProgress(
        override val mention: String,
        override val progressBackgroundColor: Int,
        val progressColor: Int,
    ) : BetProgressUIModel()

    /**
     * Only this state carries terminated and total counts together with a separator string.
     */
    data class AboInProgress(
        override val mention: String,
        override val progressBackgroundColor: Int,
        val progressColor: Int,
        val separator: String,
        val terminated: Int,
        val total: Int,
    ) : BetProgressUIModel()

    /**
     * Neither this state nor JalvaRelSuspended has a progressColor, while AboTerminated keeps one.
     */
    data class JalvaRelTerminated(
        override val mention: String,
        override val progressBackgroundColor: Int,
    ) : BetProgressUIModel()

    data class AboTerminated(
        override val mention: String,
        override val progressBackgroundColor: Int,
        val progressColor: Int,
    ) : BetProgressUIModel()

    data class JalvaRelSuspended(
        override val mention: String,
        override val progressBackgroundColor: Int,
    ) : BetProgressUIModel()
}
