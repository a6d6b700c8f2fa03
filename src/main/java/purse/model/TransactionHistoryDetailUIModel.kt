/*
 * Pairs one transaction amount text with the themed colour it is shown in.
 */
package purse.model

import app.banner.TextUIModel
import app.theme2.ThemedColor

data class TransactionHistoryDetailUIModel(
    val amount: TextUIModel,
    val color: ThemedColor,
)
