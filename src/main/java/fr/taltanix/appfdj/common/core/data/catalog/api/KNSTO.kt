/*
 * Wraps one domain string, which defaults to empty when serialized input omits it, and sends it
 * through a Parcel as a single string.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

import kotlinx.serialization.Serializable

@Serializable
data class KNSTO(
    val domain: String = "",
) : AndroidParcel {
    companion object {
        @JvmField
        val CREATOR =
            object : Parcelable.Creator<KNSTO> {
                // The non-null assertion throws if the parcel holds a null string at this
                // position.
                override fun createFromParcel(parcel: Parcel) = KNSTO(parcel.readString()!!)

                override fun newArray(size: Int) = arrayOfNulls<KNSTO>(size)
            }
    }

    override fun describeContents() = 0

    override fun writeToParcel(
        dest: Parcel,
        flags: Int,
    ) {
        dest.writeString(domain)
    }
}
