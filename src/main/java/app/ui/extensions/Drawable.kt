package app.ui.extensions

import android.graphics.drawable.Drawable
import android.graphics.drawable.LayerDrawable
import android.graphics.drawable.TransitionDrawable

/**
 * Returns the final drawable layer of a TransitionDrawable,
 * or this drawable when it is not a TransitionDrawable.
 */
fun Drawable.unwrapTransitionDrawable(): Drawable {
    return if (this is TransitionDrawable) {
        val layerDrawable = this as LayerDrawable
        val index = layerDrawable.numberOfLayers - 1
        // A TransitionDrawable with no layers gives an index of -1, so the drawable itself is
        // returned.
        if (index >= 0) {
            layerDrawable.getDrawable(index)
        } else {
            this
        }
    } else {
        this
    }
}
