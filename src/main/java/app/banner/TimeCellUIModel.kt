/*
 * Pairs a localized number with its localized unit for one time cell.
 */
package app.banner

data class TimeCellUIModel(
    val number: LocalizedText,
    val unit: LocalizedText,
)
