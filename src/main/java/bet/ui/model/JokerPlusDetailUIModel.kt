/*
 * Display text for one jokerPlus entry; the option label and profit may be absent.
 */
package bet.ui.model

import app.banner.TextUIModel

data class JokerPlusDetailUIModel(
        val title: TextUIModel,
        val amount: TextUIModel,
        val optionLabel: TextUIModel?,
        val code: TextUIModel,
        val profit: Profit?,
)
