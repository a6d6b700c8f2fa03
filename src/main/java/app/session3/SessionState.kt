package app.session3

import androidx.lifecycle.LiveData
import user.User

class SessionState(
    private val user: LiveData<User?>,
) {

    /**
     * Any non-null user.value counts as logged in.
     */
    fun isLoggedIn(): Boolean = user.value != null
}
