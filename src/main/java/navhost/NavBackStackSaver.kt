/*
 * Serializes a NavHostController's back stack to a Bundle so a Compose Saver can persist it.
 */
package navhost

import android.os.Bundle
import androidx.compose.runtime.saveable.SaverScope
import androidx.navigation.NavHostController

internal object NavBackStackSaver: (SaverScope, NavHostController) -> Bundle? {
    override fun invoke(scope: SaverScope, controller: NavHostController): Bundle? {
        return controller.saveState()
    }
}
