package myspace.mapper

import app.banner.TextUIModel
import app.numbers.orZero
import app.theme2.GameColors
import app.theme2.ThemedColor
import app.util.AmountFormatter
import myspace.resources.R
import myspace.uimodel.MySpaceWalletDetailUIModel

/**
 * Builds the wallet breakdown rows shown in My Space.
 */
class MySpaceWalletDetailsModelMapper(
    private val useCase: AmountFormatter
) {

    /**
     * Null amounts are treated as zero throughout, and every amount is formatted with its decimals
     * shown.
     */
    fun buildWalletDetails(
        walletAmount: Long?,
        eCreditAmount: Long?,
        withdrawableAmount: Long?
    ): List<MySpaceWalletDetailUIModel> {

        // Available is the part of the total that is neither e-credit nor withdrawable. For
        // example, 5000 total, 1000 e-credit and 1500 withdrawable give 2500.
        val availableAmount = walletAmount.orZero() - (eCreditAmount.orZero() + withdrawableAmount.orZero())

        // Always exactly four rows, in this order: withdrawable, available, e-credit, total.
        return mutableListOf<MySpaceWalletDetailUIModel>().apply {

            // Only the withdrawable row has a details text, a highlighted entry background and an
            // explicit entry text color.
            add(
                MySpaceWalletDetailUIModel(
                    icon = R.drawable.ic_wallet_withdrawable,
                    color = ThemedColor(light = GameColors.highlight),
                    amountEntryBackgroundColor = ThemedColor(light = GameColors.highlight),
                    amountEntryTextColor = ThemedColor(light = GameColors.textLight, dark = GameColors.textDark),
                    totalWalletTextColor = null,
                    amount = TextUIModel.DynamicString(useCase.format(withdrawableAmount.orZero(), hideDecimals = false)),
                    amountEntryLabel = TextUIModel.Res(R.string.wallet_withdrawable_label),
                    details = TextUIModel.Res(R.string.wallet_withdrawable_details)
                )
            )

            add(
                MySpaceWalletDetailUIModel(
                    icon = R.drawable.ic_wallet_available,
                    color = ThemedColor(light = GameColors.textLight, dark = GameColors.textDark),
                    amountEntryBackgroundColor = ThemedColor(light = GameColors.surfaceLight, dark = GameColors.highlight),
                    amountEntryTextColor = null,
                    totalWalletTextColor = ThemedColor(light = GameColors.totalLight, dark = GameColors.totalDark),
                    amount = TextUIModel.DynamicString(useCase.format(availableAmount, hideDecimals = false)),
                    amountEntryLabel = TextUIModel.Res(R.string.wallet_available_label),
                    details = null
                )
            )

            add(
                MySpaceWalletDetailUIModel(
                    icon = R.drawable.ic_wallet_ecredit,
                    color = ThemedColor(light = GameColors.textLight, dark = GameColors.textDark),
                    amountEntryBackgroundColor = ThemedColor(light = GameColors.surfaceLight, dark = GameColors.highlight),
                    amountEntryTextColor = null,
                    totalWalletTextColor = ThemedColor(light = GameColors.textLight, dark = GameColors.textDark),
                    amount = TextUIModel.DynamicString(useCase.format(eCreditAmount.orZero(), hideDecimals = false)),
                    amountEntryLabel = TextUIModel.Res(R.string.wallet_ecredit_label),
                    details = null
                )
            )

            // Unlike the available and e-credit rows, the total row has no totalWalletTextColor.
            add(
                MySpaceWalletDetailUIModel(
                    icon = R.drawable.ic_wallet_total,
                    color = ThemedColor(light = GameColors.textLight, dark = GameColors.textDark),
                    amountEntryBackgroundColor = ThemedColor(light = GameColors.surfaceLight, dark = GameColors.highlight),
                    amountEntryTextColor = null,
                    totalWalletTextColor = null,
                    amount = TextUIModel.DynamicString(useCase.format(walletAmount.orZero(), hideDecimals = false)),
                    amountEntryLabel = TextUIModel.Res(R.string.wallet_total_label),
                    details = null
                )
            )
        }
    }
}
