package app.selection.util

import blocking.ActiveBlocking
import blocking.ActiveBlockingType

/**
 * Which of the user's blockings count: those of a type the app knows.
 */
object SelectionRules {
    fun isSelected(blocking: ActiveBlocking): Boolean = blocking.type != ActiveBlockingType.OTHER
}
