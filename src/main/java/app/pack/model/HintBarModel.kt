/*
 * Holds a label with an optional explanation of any type, which may be null.
 */
package app.pack.model

data class HintBarModel(
    val label: String,
    val explanation: Any?
)
