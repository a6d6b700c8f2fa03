/*
 * A single-method hook that applies setup to a PostRegistrationActivity, plus a factory creating
 * such hooks.
 */
package app.postregistration.ui

import fr.taltanix.postregistration.ui.PostRegistrationActivity

fun interface ActivityConfigurator {
    fun configure(activity: PostRegistrationActivity)

    fun interface Factory {
        fun create(): ActivityConfigurator
    }
}
