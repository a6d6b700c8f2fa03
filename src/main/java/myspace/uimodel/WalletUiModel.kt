package myspace.uimodel

import app.banner.TextUIModel

data class MySpaceWalletUIModel(
    val balance: TextUIModel,
    val amounts: List<AmountEntry>?,
) {
    /**
     * Sealed, so a `when` over entries must cover both kinds. Fields are overridden so data-class
     * equality includes them.
     */
    sealed class AmountEntry(
        open val label: TextUIModel,
        open val amount: TextUIModel,
    ) {
        data class MySpaceWalletAmountWithdrawable(
            override val label: TextUIModel,
            override val amount: TextUIModel,
        ) : AmountEntry(label, amount)

        data class MySpaceWalletAmountECredit(
            override val label: TextUIModel,
            override val amount: TextUIModel,
        ) : AmountEntry(label, amount)
    }
}
