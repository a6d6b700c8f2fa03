/*
 * Service-related strings of a game, decoded from JSON by kotlinx.serialization and carried in
 * Android Parcels. CREATOR reads the three strings back in the same order writeToParcel writes
 * them.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.Serializable

@Serializable
data class KNGameServices(
    val bingoIDPreview: String? = null,
    val details: String? = null,
    val detailsByFalconCategory: String? = null
) : AndroidParcel {

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<KNGameServices> = object : Parcelable.Creator<KNGameServices> {
            override fun createFromParcel(source: Parcel): KNGameServices =
                KNGameServices(
                    bingoIDPreview = source.readString(),
                    details = source.readString(),
                    detailsByFalconCategory = source.readString()
                )

            override fun newArray(size: Int): Array<KNGameServices?> = arrayOfNulls(size)
        }
    }

    /**
     * Parcel fields are positional, so this order must match createFromParcel. writeString and
     * readString keep null values as null, so no presence flag is needed.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(bingoIDPreview)
        dest.writeString(details)
        dest.writeString(detailsByFalconCategory)
    }

    override fun describeContents(): Int {
        return 0
    }
}
