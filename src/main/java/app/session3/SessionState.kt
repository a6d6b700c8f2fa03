package app.session3

import androidx.lifecycle.e0_2
import user.User

class SessionState(
    private val user: e0_2<User?>,
) {

    /**
     * Any non-null result from user.f() counts as logged in.
     */
    fun isLoggedIn(): Boolean = user.f() != null
}
