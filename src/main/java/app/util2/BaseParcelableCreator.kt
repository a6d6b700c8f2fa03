package app.util2

import android.os.Parcel
import android.os.Parcelable
import java.lang.reflect.ParameterizedType
import java.lang.reflect.Type

abstract class BaseParcelableCreator<T> : Parcelable.ClassLoaderCreator<T> {

    /**
     * Single-argument reads delegate with a null loader, so subclasses implement only the loader
     * form.
     */
    final override fun createFromParcel(source: Parcel): T {
        return createFromParcel(source, null)
    }

    @Suppress("UNCHECKED_CAST")
    final override fun newArray(size: Int): Array<out T> {
        return java.lang.reflect.Array.newInstance(elementType(), size) as Array<out T>
    }

    private fun elementType(): Class<*> {
        var type: Type? = javaClass.genericSuperclass
        while (type != null) {
            if (type is ParameterizedType && type.rawType == BaseParcelableCreator::class.java) {
                val arg = type.actualTypeArguments[0]
                return (arg as? Class<*>) ?: ((arg as? ParameterizedType)?.rawType as? Class<*>) ?: Any::class.java
            }
            type = ((if (type is ParameterizedType) type.rawType else type) as? Class<*>)?.genericSuperclass
        }
        return Any::class.java
    }

    abstract override fun createFromParcel(source: Parcel, loader: ClassLoader?): T
}
