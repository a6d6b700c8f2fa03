package telberex

import android.os.Bundle
import fr.taltanix.tech.core.android.model.ModuleComponent

/**
 * Factory to create the result module's draw results fragment
 */
object DrawResultsFragmentFactory {
    /**
     * Creates fragment instance of DrawResultsFragment
     *
     * @return the fragment instance
     */
    fun createDrawResultsFragment(): ModuleComponent.ModuleFragment {
        // Starts with empty arguments. The fragment is named only by string, so a rename is not
        // caught at compile time.
        return ModuleComponent.ModuleFragment(
            Bundle(),
            "fr.taltanix.apps.maitre.result.list.views.DrawResultsFragment",
            "result"
        )
    }
}
