/*
 * Base for Parcelable creators. The one-argument createFromParcel forwards to the loader-taking
 * variant with a null loader. newArray builds a typed array whose element class comes from the
 * subclass's first generic argument.
 */
package app.util2

import android.os.Parcel
import android.os.Parcelable
import java.lang.reflect.ParameterizedType

abstract class BaseParcelableCreator<T> : Parcelable.ClassLoaderCreator<T> {

    final override fun createFromParcel(source: Parcel): T {
        return createFromParcel(source, null)
    }

    @Suppress("UNCHECKED_CAST")
    final override fun newArray(size: Int): Array<out T> {
        return java.lang.reflect.Array.newInstance(elementType(), size) as Array<out T>
    }

    // Each creator extends this class directly, naming its model type, e.g. DiffModel<*>.
    private fun elementType(): Class<*> {
        val arg = (javaClass.genericSuperclass as ParameterizedType).actualTypeArguments[0]
        // For DiffModel<*> the argument is parameterized, so its raw class DiffModel is used; a
        // plain class argument is used as is.
        return (arg as? ParameterizedType)?.rawType as? Class<*> ?: arg as Class<*>
    }

    abstract override fun createFromParcel(source: Parcel, loader: ClassLoader?): T
}
