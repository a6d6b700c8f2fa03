/*
 * Copies every entry of an optional Bundle into a SavedStateHandle wrapped in a
 * PrefixedStateHandle. It also sets on an Intent the same boolean extra that
 * ModuleIntent.withCrossButton sets.
 */
package app.ext

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.SavedStateHandle
import app.util2.PrefixedStateHandle

fun Bundle?.toStateHandle(keyPrefix: String): PrefixedStateHandle {
    // A null bundle gives an empty handle instead of failing.
    val savedStateHandle = if (this != null) {
        val property = HashMap<String, Any?>()
        keySet().forEach {
            property[it] = this[it]
        }
        SavedStateHandle(property)
    } else {
        SavedStateHandle()
    }

    return PrefixedStateHandle(savedStateHandle, keyPrefix)
}

fun Intent.withCrossButtonExtra(): Intent {
    return this.apply {
        putExtra("fr.taltanix.apps.maitre.mustDisplayCrossBtnKey", true)
    }
}
