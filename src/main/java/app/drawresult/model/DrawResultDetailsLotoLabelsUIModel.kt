package app.drawresult.model

import text.TextUiModel

/**
 * Labels for the Loto detail screen. The body is a TextUiModel, not a plain String.
 */
data class DrawResultDetailsLotoLabelsUIModel (
    val drawTitle: String,
    val text: TextUiModel
)
