/*
 * Declares the injection entry for AuthActivity and a Factory that builds it.
 */
package di

import fr.taltanix.apps.maitre.account.auth.view.AuthActivity

interface AuthComponent {

    fun injectAuthActivity(authActivity: AuthActivity)

    interface Factory {
        fun create(): AuthComponent
    }
}
