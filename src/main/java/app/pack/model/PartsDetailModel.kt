/*
 * Data class holding the parts text, an optional selection and an untyped explanation.
 */
package app.pack.model

data class PartsDetailModel(
    val parts: String,
    val selection: String?,
    val explanation: Any,
)
