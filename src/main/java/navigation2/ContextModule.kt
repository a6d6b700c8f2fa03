/*
 * Starts a module's wrapped intent from any Context, forwarding the optional launch options
 * bundle.
 */
package navigation2

import android.content.Context
import android.os.Bundle
import fr.taltanix.tech.core.android.model.ModuleComponent

fun Context.startModule(moduleIntent: ModuleComponent.ModuleIntent, options: Bundle? = null) {
    return startActivity(moduleIntent.intent, options)
}
