package walletmapper

import fr.taltanix.domain.legacy.data.model.wallet.remote.WalletRemoteModel
import wallet.Wallet

private const val TYPE_CASH = "CASH"
private const val TYPE_WINNINGS = "WINNINGS"
private const val TYPE_ECREDIT = "ECREDIT"
private const val TYPE_CLOVER = "CLOVER"

/**
 * Each amount is the sum of the wallets of its type, or null when the payload has none of that
 * type. The balance is read in cents, or in euros when it carries decimals. The payload carries
 * no wallet id.
 */
fun toWallet(remote: WalletRemoteModel): Wallet {
    val currencies = remote.currencies.orEmpty()

    fun amountOf(type: String): Long? =
        currencies.filter { it.type.equals(type, ignoreCase = true) }
            .takeIf { it.isNotEmpty() }
            ?.sumOf { it.amount.value }

    return Wallet(
        id = null,
        balance = remote.balance.toLongOrNull()
            ?: remote.balance.toBigDecimalOrNull()?.movePointRight(2)?.toLong()
            ?: 0L,
        amount = amountOf(TYPE_CASH),
        winnings = amountOf(TYPE_WINNINGS),
        eCredit = amountOf(TYPE_ECREDIT),
        withdrawalAmount = currencies.mapNotNull { it.withdrawableAmount?.value }
            .takeIf { it.isNotEmpty() }
            ?.sum(),
        clover = amountOf(TYPE_CLOVER),
    )
}
