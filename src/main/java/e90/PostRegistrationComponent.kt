package e90

import fr.taltanix.postregistration.ui.PostRegistrationActivity

/**
 * Member injection for PostRegistrationActivity. Factory.create() takes no arguments.
 */
interface PostRegistrationComponent {

    fun inject(postRegistrationActivity: PostRegistrationActivity)

    interface Factory {
        fun create(): PostRegistrationComponent
    }
}
