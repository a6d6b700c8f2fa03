package app.winnings3

/**
 * winnings maps each key to its Prize, or to null when none could be built; totalProfit is stored as given, not computed from it.
 */
data class Winnings(
    val totalProfit: Long,
    val winnings: Map<String, Prize?>
)
