package actions

import android.os.Parcelable

/**
 * Takes the actions a screen's rows and buttons carry.
 */
interface ActionHandler {
    fun handleAction(action: Parcelable)
}
