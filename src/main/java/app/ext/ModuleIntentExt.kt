/*
 * Adds boolean flag extras to a ModuleIntent's intent and returns the same object so calls chain.
 * It also starts a ModuleIntent's activity for a result.
 */
package app.ext

import android.app.Activity
import android.os.Bundle
import fr.taltanix.tech.core.android.model.ModuleComponent.ModuleIntent

/**
 * Set intent extra for deeplink
 */
fun <T : ModuleIntent> T.asDeepLink(): T {
    intent.putExtra("is_deep_link_flag", true)
    return this
}

fun <T : ModuleIntent> T.withCrossButton(): T {
    // This is the same key that Intent.withCrossButtonExtra sets.
    intent.putExtra("fr.taltanix.apps.maitre.mustDisplayCrossBtnKey", true)
    return this
}

fun Activity.startModuleForResult(moduleIntent: ModuleIntent, code: Int, options: Bundle?) {
    startActivityForResult(moduleIntent.intent, code, options)
}
