package app.util2

import android.os.Parcel
import android.os.Parcelable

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
        return arrayOfNulls<Any>(size) as Array<out T>
    }

    abstract override fun createFromParcel(source: Parcel, loader: ClassLoader?): T
}
