/*
 * Immutable holder of code and simple-grid counts with their suffixes, a separator and an optional
 * title.
 */
package app.pack.model

data class PackContentModel(
    val nbCodesSuffix: String?,
    val nbCodesValue: Int,
    val nbSimpleGridsSuffix: String,
    val nbSimpleGridsValue: Int,
    val separator: String,
    val title: String?,
)
