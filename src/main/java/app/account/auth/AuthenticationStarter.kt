package app.account.auth

import android.app.Activity

import app.navigation.Screen

import auth.AuthManager

interface AuthenticationStarter : AuthManager {

    /**
     * The exit page may be left out here, unlike startAuthenticationForExit where it is always passed.
     */
    fun startAuthentication(
        activity: Activity,
        exitAccountPage: Screen? = null,
        useDefaultExitPage: Boolean = true
    )

    fun startAuthenticationForExit(
        activity: Activity,
        exitAccountPage: Screen?
    )

    fun exitAccount(activity: Activity)
}
