package bet.ui.model

import app.banner.TextUIModel

/**
 * totalCash is nullable and annuities may be empty; hasValleTro is set separately.
 */
data class ExceptionalProfitUIModel(
    val annuities: List<AnnuityProfitUIModel>,
    val totalCash: TextUIModel?,
    val hasValleTro: Boolean
)
