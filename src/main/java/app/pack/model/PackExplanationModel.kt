/*
 * Data class that pairs a title with an explanation whose type is left open as Any.
 */
package app.pack.model

data class PackExplanationModel(
    val title: String,
    val explanation: Any,
)
