/*
 * Immutable pair of integer indices, fromIndex and toIndex, compared by value.
 */
package app.obrafen

data class TrackingData(
    val fromIndex: Int,
    val toIndex: Int
)
