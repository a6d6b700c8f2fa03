/*
 * Holds a tab's title, icon URL and optional payload, and passes them through a Parcel by writing
 * and reading title, icon URL, then payload in that same order.
 */
package fr.taltanix.apps.maitre.ui.base.model

import android.os.Parcel
import android.os.Parcelable

class Tab<T : Parcelable>(
    val title: String?,
    val iconUrl: String?,
    val data: T?
) : Parcelable {
    class TabCreator : Parcelable.Creator<Tab<*>> {
        override fun createFromParcel(parcel: Parcel): Tab<*> {
            // The type argument is lost when the tab is parceled, so every restored tab is a
            // Tab<Parcelable>.
            return Tab<Parcelable>(
                parcel.readString(),
                parcel.readString(),
                parcel.readParcelable(Tab::class.java.classLoader)
            )
        }

        override fun newArray(size: Int): Array<Tab<*>?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        out.writeString(iconUrl)
        out.writeParcelable(data, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<Tab<*>> = TabCreator()
    }
}
