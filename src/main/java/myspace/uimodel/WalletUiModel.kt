/*
 * Holds the wallet's main amount as display text plus extra labelled amounts, each typed as
 * WithdrawableAmount or ECreditAmount so callers can branch on the kind.
 */
package myspace.uimodel

import app.banner.TextUIModel

data class WalletUiModel(
    val walletAmount: TextUIModel,
    val otherAmounts: List<AmountEntry>?,
) {
    sealed class AmountEntry(
        open val label: TextUIModel,
        open val amount: TextUIModel,
    ) {
        data class WithdrawableAmount(
            override val label: TextUIModel,
            override val amount: TextUIModel,
        ) : AmountEntry(label, amount)

        data class ECreditAmount(
            override val label: TextUIModel,
            override val amount: TextUIModel,
        ) : AmountEntry(label, amount)
    }
}
