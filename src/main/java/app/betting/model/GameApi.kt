/*
 * Holds four string values as an immutable, structurally compared data class.
 */
package app.betting.model

data class GameApi(
    val detailsByFalconCategory: String,
    val details: String,
    val all: String,
    val bingoIDPreview: String
)
