package la

import android.content.Context
import com.bumptech.glide.Glide
import com.bumptech.glide.Registry
import com.bumptech.glide.module.LibraryGlideModule

/**
 * Glide's LibraryGlideModule under its renamed name: [a] is registerComponents, where a module
 * registers or replaces the components Glide loads with.
 */
abstract class a_2 : LibraryGlideModule() {

    abstract fun a(context: Context, glide: Glide, registry: Registry)

    final override fun registerComponents(context: Context, glide: Glide, registry: Registry) {
        a(context, glide, registry)
    }
}
