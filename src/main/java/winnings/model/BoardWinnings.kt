package winnings.model

/**
 * Estimated winnings of one board, in cents: its own EUR amounts plus its options'.
 */
data class BoardWinnings(
    val winningAmount: Long,
    val hasAnnuityAmount: Boolean,
)
