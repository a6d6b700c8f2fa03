/*
 * Pairs a prize text with an optional option text for the gauge profit.
 */
package app.pack.model

data class GaugeProfitModel(
    val prize: String,
    val option: String?,
)
