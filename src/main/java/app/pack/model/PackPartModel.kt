/*
 * Data class for one pack part: amount and part text, a selected flag and an untyped data payload.
 */
package app.pack.model

data class PackPartModel(
    val amount: String,
    val part: String,
    val selected: Boolean,
    val data: Any,
)
