/*
 * An ImageTarget bound to a View subtype T, which getView returns.
 */
package image.target

import android.view.View

interface ViewImageTarget <T : View> : ImageTarget {
    fun getView(): T
}
