/*
 * Callbacks for an image load's placeholder, result and error drawables.
 */
package image.target

import android.graphics.drawable.Drawable

interface ImageTarget {
    fun onResourceReady(result: Drawable)
    fun onLoadStarted(placeholder: Drawable)
    fun onLoadFailed(error: Drawable)
}
