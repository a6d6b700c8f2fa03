package app.drawresult.model

/**
 * Labels of the Euromillions draw result details: the text shown above the drawn balls.
 */
data class EumlLabels(
    val title: String,
)
