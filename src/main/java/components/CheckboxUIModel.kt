package components

/**
 * The checkbox row shown under the recap: its text, already resolved for display.
 */
data class CheckboxUIModel(
    val text: String,
)
