/*
 * Static entry points, callable from Java through @JvmStatic, that each take an ImageTarget and a
 * result, placeholder or error drawable.
 */
package image.target

import android.graphics.drawable.Drawable

object TargetDispatcher {

    @JvmStatic
    fun dispatchResult(target: ImageTarget, drawable: Drawable) {
    }

    @JvmStatic
    fun dispatchPlaceholder(target: ImageTarget, drawable: Drawable) {
    }

    @JvmStatic
    fun dispatchError(target: ImageTarget, drawable: Drawable) {
    }
}
