package oc0

import fr.taltanix.apps.maitre.dalderel.view.DaldeRelActivity
import fr.taltanix.apps.maitre.dalderel.view.DaldeRelLegacyActivity

/**
 * Member injection for the game sheet screens, the current one and the legacy one.
 * Factory.create() takes no arguments.
 */
interface CmsComponent {

    fun inject(daldeRelActivity: DaldeRelActivity)

    fun inject(daldeRelLegacyActivity: DaldeRelLegacyActivity)

    interface Factory {
        fun create(): CmsComponent
    }
}
