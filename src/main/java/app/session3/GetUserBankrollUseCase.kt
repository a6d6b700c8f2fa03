/*
 * Returns the current user's validationStatus, or null when no user is loaded.
 */
package app.session3

import androidx.lifecycle.LiveData
import channel.DataChannel
import user.User

class GetUserBankrollUseCase(
    private val user: LiveData<User?>,
) {

    operator fun invoke(): DataChannel? = user.value?.validationStatus
}
