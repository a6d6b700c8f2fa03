package lu

import androidx.annotation.StringRes

/**
 * One game choice of the manual receipt input: its name (string resource), whether it is the
 * selected one, and its id (1 for a ticket number, 2 to 8 for the Presto games).
 */
data class ReceiptItem(
    @StringRes val gameName: Int,
    val isSelected: Boolean,
    val id: Int,
)
