/*
 * Mention texts; only the secondary mention and secondary legal may be null.
 */
package app.draw.jackpot

data class Mention(
    val index: String,
    val mentionPrimary: String,
    val mentionSecondary: String?,
    val legal: String,
    val legalSecondary: String? = null
)
