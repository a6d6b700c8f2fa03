package jalvarel

import j00.CommonComponent
import dagger.BindsInstance
import dagger.Component
import di.CoreComponent
import fr.taltanix.apps.maitre.jalvarel.views.JalvaRelActivity
import fr.taltanix.apps.maitre.jalvarel.views.JalvaRelFragment

/**
 * Dagger component for the JalvaRel fragment and activity, built from core and common components
 * bound as instances.
 */
interface JalvaRelComponent {
    @Component.Factory
    interface JalvaRelComponentFactory {
        fun create(
            @BindsInstance coreComponent: CoreComponent,
            @BindsInstance commonComponent: CommonComponent
        ): JalvaRelComponent
    }

    fun injectFragment(fragment: JalvaRelFragment)
    fun injectActivity(activity: JalvaRelActivity)
}
