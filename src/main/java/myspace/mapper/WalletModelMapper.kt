/*
 * Builds the summary wallet model: the formatted balance plus an optional list of extra amounts,
 * with the withdrawable amount first and then the e-credit.
 */
package myspace.mapper

import app.banner.TextUIModel
import app.util5.isNullOrZero
import app.util.AmountFormatter
import myspace.resources.R
import myspace.uimodel.WalletUiModel
import myspace.uimodel.WalletUiModel.AmountEntry

class WalletModelMapper(
    private val useCase: AmountFormatter
) {

    fun buildWallet(
        walletAmount: Long,
        eCreditAmount: Long?,
        withdrawalAmount: Long?
    ): WalletUiModel {

        val walletEntries = mutableListOf<AmountEntry>()

        // A withdrawable amount is listed whenever it is non-null, including zero.
        withdrawalAmount?.let { amount ->
            walletEntries.add(
                AmountEntry.WithdrawableAmount(
                    label = TextUIModel.Res(R.string.wallet_withdrawable_amount_label),
                    amount = TextUIModel.DynamicString(useCase.format(amount, hideDecimals = false))
                )
            )
        }

        // E-credit is listed only when it is non-null and non-zero, so 0 is dropped while 250 is
        // shown.
        eCreditAmount
            .takeUnless { it.isNullOrZero() }
            ?.let { amount ->
                walletEntries.add(
                    AmountEntry.ECreditAmount(
                        label = TextUIModel.Res(R.string.wallet_ecredit_amount_label),
                        amount = TextUIModel.DynamicString(useCase.format(amount, hideDecimals = false))
                    )
                )
            }

        val walletAmount = TextUIModel.DynamicString(useCase.format(walletAmount, hideDecimals = false))

        // With no extra entries, the list is passed as null rather than empty.
        return WalletUiModel(
            walletAmount = walletAmount,
            otherAmounts = walletEntries.takeIf { it.isNotEmpty() }
        )
    }
}
