package app.drawresult.model

/**
 * The header line of a draw result detail: its title is the formatted draw date label.
 */
data class DrawResultHeader(val title: String)
