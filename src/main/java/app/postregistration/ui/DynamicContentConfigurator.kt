/*
 * A single-method hook that applies setup to a PostRegistrationDynamicContentActivity; its nested
 * Factory creates such hooks on demand.
 */
package app.postregistration.ui

import fr.taltanix.postregistration.ui.PostRegistrationDynamicContentActivity

fun interface DynamicContentConfigurator {
    fun configure(activity: PostRegistrationDynamicContentActivity)

    fun interface Factory {
        fun create(): DynamicContentConfigurator
    }
}
