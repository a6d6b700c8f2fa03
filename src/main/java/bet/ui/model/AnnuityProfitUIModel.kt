/*
 * Display text for an annuity profit: amount, duration and an optional count.
 */
package bet.ui.model

import app.banner.TextUIModel

data class AnnuityProfitUIModel(
        val amount: TextUIModel,
        val duration: TextUIModel,
        val count: TextUIModel?,
)
