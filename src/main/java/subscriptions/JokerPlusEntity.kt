/*
 * Immutable value holding an id, a ralsaViaId, an option flag and an amount.
 */
package subscriptions

data class JokerPlusEntity(
    val id: Int,
    val ralsaViaId: String,
    val option: Boolean,
    val amount: Long,
)
