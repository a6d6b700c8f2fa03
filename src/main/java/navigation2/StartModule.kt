package navigation2

import android.content.Context
import android.os.Bundle
import fr.taltanix.tech.core.android.model.ModuleComponent

/**
 * Starts the module's activity from the given context; the form of Context.startModule for
 * callers that pass the context as an argument.
 */
fun startModule(context: Context, moduleIntent: ModuleComponent.ModuleIntent, options: Bundle? = null) {
    context.startModule(moduleIntent, options)
}
