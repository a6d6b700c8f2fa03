/*
 * Wraps a PackContentModel with optional amount texts, a selection text and pack data of any type.
 */
package app.pack.model

data class PackClosedModel(
    val content: PackContentModel,
    val amountLabel: String?,
    val amountPrice: String?,
    val selection: String,
    val packData: Any
)
