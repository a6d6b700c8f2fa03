/*
 * Returns the current user's active blockings that SelectionRules reports as selected, or null
 * when there is no user or list.
 */
package app.session3

import androidx.lifecycle.LiveData
import app.selection.util.SelectionRules
import blocking.ActiveBlocking
import user.User

class GetUserSelectedItemsUseCase(
    private val user: LiveData<User?>,
) {

    operator fun invoke(): List<ActiveBlocking>? =
        user.value?.activeBlockings?.filter {
            SelectionRules.isSelected(it)
        }
}
