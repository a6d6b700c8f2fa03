/*
 * Creates a view size resolver that subtracts padding unless told otherwise.
 */
package app.size

import android.view.View

object ViewSizeResolvers {
    fun <T : View> create(
        view: T,
        subtractPadding: Boolean = true,
    ): ViewSizeResolver<T> = ViewSizeResolverImpl(view, subtractPadding)
}
