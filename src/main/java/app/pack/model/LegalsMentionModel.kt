/*
 * Pairs a label with a routing value of any type, which is not null.
 */
package app.pack.model

data class LegalsMentionModel(
    val label: String,
    val routing: Any
)
