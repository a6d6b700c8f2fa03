/*
 * Returns the user LiveData's current value, which may be null.
 */
package app.session3

import androidx.lifecycle.LiveData
import user.User

class GetUserUseCase(
    private val user: LiveData<User?>,
) {

    operator fun invoke() = user.value
}
