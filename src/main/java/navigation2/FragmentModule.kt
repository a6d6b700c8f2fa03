/*
 * Starts a module's wrapped intent from a Fragment, forwarding the optional launch options bundle.
 */
package navigation2

import android.os.Bundle
import androidx.fragment.app.Fragment
import fr.taltanix.tech.core.android.model.ModuleComponent

fun Fragment.startModule(moduleIntent: ModuleComponent.ModuleIntent, options: Bundle? = null) {
    return startActivity(moduleIntent.intent, options)
}
