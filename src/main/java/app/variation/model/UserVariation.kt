/*
 * Immutable value holding a variation's descriptive strings and an integer rank.
 */
package app.variation.model

data class UserVariation(
    val name: String,
    val issue: String,
    val group: String,
    val rank: Int,
    val interactionID: String,
    val externalContentID: String,
    val treatment: String,
)
