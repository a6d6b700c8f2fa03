package app.drawresult.model

import app.banner.TextUIModel

/**
 * Labels for the Loto detail screen. The body is a TextUIModel, not a plain String.
 */
data class DrawResultDetailsLotoLabelsUIModel (
    val drawTitle: String,
    val text: TextUIModel
)
