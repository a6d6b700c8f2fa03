package app.session3

import androidx.lifecycle.e0_2
import user.User

class SessionState(
    private val user: e0_2<User?>,
) {

    /**
     * Any non-null user.value counts as logged in.
     */
    fun isLoggedIn(): Boolean = user.value != null
}
