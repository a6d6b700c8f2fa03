/*
 * Holds two strings, limitByType and preferences; both must be supplied at construction.
 */
package app.betting.model

data class USRApi(
    val limitByType: String,
    val preferences: String,
)
