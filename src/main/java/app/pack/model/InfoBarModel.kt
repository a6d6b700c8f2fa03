/*
 * Holds a name with optional amount and option texts, and either of them may be null.
 */
package app.pack.model

data class InfoBarModel(
    val name: String,
    val amount: String?,
    val option: String?
)
