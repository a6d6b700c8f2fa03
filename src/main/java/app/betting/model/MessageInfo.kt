/*
 * Holds required text with an optional link label and link, each nullable on its own.
 */
package app.betting.model

data class MessageInfo(
    val text: String,
    val linkLabel: String?,
    val link: String?
)
