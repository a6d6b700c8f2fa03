package dialog

import android.view.Window

/**
 * Gives code access to the current Window without knowing what hosts it.
 */
internal interface WindowProvider {
    /**
     * Returns the current window
     */
    val window: Window
}
