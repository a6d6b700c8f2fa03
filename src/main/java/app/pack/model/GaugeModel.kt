package app.pack.model

/**
 * Holds gauge display values: the mentions at both ends, a percent, an optional profit and an
 * enabled flag.
 */
data class GaugeModel(
    val description: String?,
    val startMention: String,
    val endMention: String,
    val percent: Int,
    val maxProfit: String?,
    val profit: GaugeProfitModel?,
    val enabled: Boolean,
)
