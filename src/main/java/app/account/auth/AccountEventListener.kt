/*
 * Declares callbacks through which account code reports authentication attempt states, flow steps
 * and changes of the current user.
 */
package app.account.auth

import auth.login.state.AuthAttemptState
import auth.login.state.AuthFlowStep

import user.User

interface AccountEventListener {

    fun onEvent(event: AuthAttemptState)

    fun onUserChanged(
        wasDisconnected: Boolean,
        user: User?
    )

    fun notifyEvent(
        event: AuthFlowStep,
        isFdjPos: Boolean? = null
    )
}
