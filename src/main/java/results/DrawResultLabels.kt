package results

/**
 * Labels of the Amigo draw result details: the title over the drawn balls, the subtitle over the
 * second board and an optional footer line, absent when the draw carries no promotion text.
 */
data class DrawResultLabels(
    val title: String,
    val subtitle: String,
    val footer: String?,
)
