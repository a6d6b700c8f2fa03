/*
 * Holds one pair of numbers, classic and special, as display strings.
 */
package app.drawresult.model

data class AdditionalCombinationUIModel(
    val numberClassic: String,
    val numberSpecial: String
)
