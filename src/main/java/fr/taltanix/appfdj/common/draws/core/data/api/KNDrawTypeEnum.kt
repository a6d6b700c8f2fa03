/*
 * Names the draw types and lets them cross both Android parcels and kotlinx serialization. Parcels
 * carry the constant name, while serialization goes through DrawTypeEnumSerializer and its type
 * strings.
 */
package fr.taltanix.appfdj.common.draws.core.data.api

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.Serializable

@Serializable(with = DrawTypeEnumSerializer::class)
enum class KNDrawTypeEnum(val type: String? = null) : AndroidParcel {
    NORMAL("normal"),
    NUMBER("number"),
    RAFFLE("raffle"),
    SPECIAL("special"),
    STAR("etoile"),
    PROMO("promo"),
    OPTION_PLUS("optionplus"),
    UNKNOWN;

    override fun describeContents(): Int = 0

    /**
     * The name is written rather than type, so createFromParcel can rebuild the constant with
     * valueOf. For example, STAR travels as "STAR", not "etoile".
     */
    override fun writeToParcel(out: Parcel, flags: Int) = with(out) {
        out.writeString(name)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KNDrawTypeEnum> {
            override fun newArray(size: Int): Array<KNDrawTypeEnum?> = arrayOfNulls(size)
            // Throws if the parcel holds null or a name that matches no constant.
            override fun createFromParcel(parcel: Parcel) = valueOf(parcel.readString()!!)
        }
    }
}
