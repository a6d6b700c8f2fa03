/*
 * Per-game configuration decoded from JSON by kotlinx.serialization and also carried in Android
 * Parcels. CREATOR reads the fields in exactly the order writeToParcel writes them, so both must
 * change together. Each nullable number travels behind an int presence flag.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNGameIllikoConfig(
    @SerialName("offer_code") val offerCode: List<String>? = null,
    val obteVikDefaultValue: Long? = null,
    @SerialName("obteVikRefreshFrequency") val obteVikRefreshFrequencyMs: Int? = null
) : AndroidParcel {

    companion object {
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<KNGameIllikoConfig> = object : Parcelable.Creator<KNGameIllikoConfig> {
            override fun createFromParcel(source: Parcel): KNGameIllikoConfig =
                KNGameIllikoConfig(
                    offerCode = source.createStringArrayList(),
                    obteVikDefaultValue = source.readInt().takeIf { it != 0 }?.let { source.readLong() },
                    obteVikRefreshFrequencyMs = source.readInt().takeIf { it != 0 }?.let { source.readInt() }
                )

            override fun newArray(size: Int): Array<KNGameIllikoConfig?> = arrayOfNulls(size)
        }
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // This is written first to match createFromParcel. A null list is restored as null by
        // createStringArrayList.
        dest.writeStringList(offerCode)
        obteVikDefaultValue?.let {
            dest.writeInt(1)
            dest.writeLong(it)
        } ?: dest.writeInt(0)
        // The same flag-then-value layout is used here, with writeInt in place of writeLong.
        obteVikRefreshFrequencyMs?.let {
            dest.writeInt(1)
            dest.writeInt(it)
        } ?: dest.writeInt(0)
    }

    override fun describeContents(): Int {
        return 0
    }
}
