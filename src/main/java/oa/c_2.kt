package oa

import android.graphics.drawable.Drawable
import com.bumptech.glide.request.target.CustomTarget

/**
 * Glide's CustomTarget under the name the code uses: l receives the loaded resource
 * (onResourceReady), h is called when the target is cleared (onLoadCleared).
 */
abstract class c_2<T : Any> : CustomTarget<T>() {
    abstract fun l(resource: T, transition: pa.b_2<in T>?)

    abstract fun h(placeholder: Drawable?)

    override fun onResourceReady(resource: T, transition: pa.b_2<in T>?) = l(resource, transition)

    override fun onLoadCleared(placeholder: Drawable?) = h(placeholder)
}
