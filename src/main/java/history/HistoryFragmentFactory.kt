/*
 * Describes the history fragment by class name with an empty argument bundle and tags it for the
 * history module.
 */
package history

import android.os.Bundle
import fr.taltanix.tech.core.android.model.ModuleComponent

object HistoryFragmentFactory {

    fun createFragment(): ModuleComponent.ModuleFragment {
        return ModuleComponent.ModuleFragment(Bundle(), "fr.taltanix.history.ui.HistoryFragment", "history")
    }
}
