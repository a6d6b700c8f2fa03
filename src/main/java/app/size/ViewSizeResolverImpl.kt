/*
 * Binds a view and a padding flag to the shared view-size logic; size suspends until the view is
 * measured.
 */
package app.size

import android.view.View

class ViewSizeResolverImpl<T : View>(
        override val view: T,
        override val subtractPadding: Boolean,
) : ViewSizeResolver<T> {

    override suspend fun size() = resolve()

    override fun equals(other: Any?): Boolean {
        return other is ViewSizeResolverImpl<*> && view == other.view && subtractPadding == other.subtractPadding
    }

    /**
     * hashCode mixes the same two fields that equals compares.
     */
    override fun hashCode(): Int {
        var result = view.hashCode()
        result = 31 * result + subtractPadding.hashCode()
        return result
    }
}
