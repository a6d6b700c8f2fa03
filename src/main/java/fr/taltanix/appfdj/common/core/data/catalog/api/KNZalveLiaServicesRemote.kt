/*
 * Carries three optional strings, list, detail and delete, for kotlinx.serialization or Android
 * Parcel transport. writeString records null by itself, so unlike the sibling classes no presence
 * flag is written. createFromParcel reads the strings back in the order they were written.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.Serializable

@Serializable
data class KNZalveLiaServicesRemote(
    val list: String? = null,
    val detail: String? = null,
    val delete: String? = null,
) : AndroidParcel {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(list)
        parcel.writeString(detail)
        parcel.writeString(delete)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNZalveLiaServicesRemote> =
            object : Parcelable.Creator<KNZalveLiaServicesRemote> {

                // The read order must match the write order of list, detail, delete, or the values
                // land in the wrong fields.
                override fun createFromParcel(parcel: Parcel): KNZalveLiaServicesRemote {
                    return KNZalveLiaServicesRemote(
                        parcel.readString()       // list
                        , parcel.readString()     // detail
                        , parcel.readString()     // delete
                    )
                }

                override fun newArray(size: Int): Array<KNZalveLiaServicesRemote?> =
                    arrayOfNulls(size)
            }
    }
}
