/*
 * Reports whether the window behind a view has FLAG_SECURE set, by reading the root view's layout
 * params.
 */
package dialog

import android.view.View
import android.view.WindowManager
import androidx.compose.runtime.compositionLocalOf

private val defaultTestTag = compositionLocalOf { "DEFAULT_TEST_TAG" }

/**
 * Resolve if the `FLAG_SECURE` flag is active for this window.
 */
internal fun View.isWindowSecure(): Boolean {
    val rootLayoutParams = this.rootView.layoutParams
    // Any root layout params that are not window params, or are null, become null here, and the
    // next check then reports not secure.
    val windowAttributes = rootLayoutParams as? WindowManager.LayoutParams

    // Flags form a bitmask, so FLAG_SECURE is tested by masking and comparing against zero.
    val isSecureFlagSetOnParent = windowAttributes != null &&
            windowAttributes.flags and WindowManager.LayoutParams.FLAG_SECURE != 0

    return isSecureFlagSetOnParent
}
