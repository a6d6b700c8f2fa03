/*
 * Immutable pair of two String values, detailsById and wagersList, compared by value.
 */
package app.betting.model

data class SelmeFenApi(
    val detailsById: String,
    val wagersList: String
)
