/*
 * Builds the four wallet detail rows shown to a logged-in user, in a fixed order: withdrawable,
 * available, e-credit and total. Each amount is formatted with decimals through the injected
 * amount formatter, and a missing amount counts as zero. The available amount is derived from the
 * others, so the withdrawable, available and e-credit rows always sum to the total row. Row
 * styling differs only in colors, icons, labels and whether a dashed line is drawn.
 */
package myspace.mapper

import app.banner.TextUIModel
import app.util5.orZero
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.util.AmountFormatter
import myspace.resources.R
import myspace.uimodel.MySpaceWalletDetailUIModel

class MySpaceWalletDetailsModelMapper(
    private val useCase: AmountFormatter
) {

    /**
     * This is called with all nulls when there is no wallet; the four rows are still produced,
     * each with a formatted zero.
     */
    fun buildWalletDetails(
        walletAmount: Long?,
        eCreditAmount: Long?,
        withdrawableAmount: Long?
    ): List<MySpaceWalletDetailUIModel> {

        // Example: a total of 5000, an e-credit of 1000 and a withdrawable amount of 1500 give
        // 2500. Nothing clamps the result, so e-credit plus withdrawable above the total passes a
        // negative value to the formatter.
        val availableAmount = walletAmount.orZero() - (eCreditAmount.orZero() + withdrawableAmount.orZero())

        // The list always has exactly four rows, and their order is the display order.
        return mutableListOf<MySpaceWalletDetailUIModel>().apply {

            // Only the withdrawable row has a details text and a highlighted entry background; every
            // row uses the same text color.
            add(
                MySpaceWalletDetailUIModel(
                    icon = R.drawable.ic_wallet_withdrawable,
                    iconColor = ThemedColor(light = GameColors.highlight),
                    backgroundColor = ThemedColor(light = GameColors.highlight),
                    textColor = ThemedColor(light = GameColors.textLight, dark = GameColors.textDark),
                    dashedLineColor = null,
                    amount = TextUIModel.DynamicString(useCase.format(withdrawableAmount.orZero(), hideDecimals = false)),
                    text = TextUIModel.Res(R.string.wallet_withdrawable_label),
                    label = TextUIModel.Res(R.string.wallet_withdrawable_details)
                )
            )

            // The available and e-credit rows draw a dashed line; the withdrawable and total rows
            // pass null for it.
            add(
                MySpaceWalletDetailUIModel(
                    icon = R.drawable.ic_wallet_available,
                    iconColor = ThemedColor(light = GameColors.textLight, dark = GameColors.textDark),
                    backgroundColor = ThemedColor(light = GameColors.surfaceLight, dark = GameColors.highlight),
                    textColor = ThemedColor(light = GameColors.textLight, dark = GameColors.textDark),
                    dashedLineColor = ThemedColor(light = GameColors.totalLight, dark = GameColors.totalDark),
                    amount = TextUIModel.DynamicString(useCase.format(availableAmount, hideDecimals = false)),
                    text = TextUIModel.Res(R.string.wallet_available_label),
                    label = null
                )
            )

            // This row is added even when the e-credit is zero or null. WalletModelMapper's
            // summary wallet drops a null or zero e-credit instead.
            add(
                MySpaceWalletDetailUIModel(
                    icon = R.drawable.ic_wallet_ecredit,
                    iconColor = ThemedColor(light = GameColors.textLight, dark = GameColors.textDark),
                    backgroundColor = ThemedColor(light = GameColors.surfaceLight, dark = GameColors.highlight),
                    textColor = ThemedColor(light = GameColors.textLight, dark = GameColors.textDark),
                    dashedLineColor = ThemedColor(light = GameColors.totalLight, dark = GameColors.totalDark),
                    amount = TextUIModel.DynamicString(useCase.format(eCreditAmount.orZero(), hideDecimals = false)),
                    text = TextUIModel.Res(R.string.wallet_ecredit_label),
                    label = null
                )
            )

            // This row shows the raw wallet balance as given, not a sum of the rows above.
            add(
                MySpaceWalletDetailUIModel(
                    icon = R.drawable.ic_wallet_total,
                    iconColor = ThemedColor(light = GameColors.textLight, dark = GameColors.textDark),
                    backgroundColor = ThemedColor(light = GameColors.surfaceLight, dark = GameColors.highlight),
                    textColor = ThemedColor(light = GameColors.textLight, dark = GameColors.textDark),
                    dashedLineColor = null,
                    amount = TextUIModel.DynamicString(useCase.format(walletAmount.orZero(), hideDecimals = false)),
                    text = TextUIModel.Res(R.string.wallet_total_label),
                    label = null
                )
            )
        }
    }
}
