package wallet

/**
 * The player's wallet; every amount is in cents.
 */
data class Wallet(
    val id: Long?,
    val balance: Long,
    val amount: Long?,
    val winnings: Long?,
    val eCredit: Long?,
    val withdrawalAmount: Long?,
    val clover: Long?,
)
