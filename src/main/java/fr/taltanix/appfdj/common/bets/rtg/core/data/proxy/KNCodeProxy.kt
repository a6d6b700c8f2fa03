package fr.taltanix.appfdj.common.bets.rtg.core.data.proxy

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.data.game.KNCodeTypeEnum
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

/**
 * A bet code.
 */
data class KNCodeProxy(
    /** The bet code type. */
    val type: KNCodeTypeEnum,
    /** The code value. */
    val value: String,
    /** The bet code is selected or not. */
    val selected: Boolean = false,
    /** The bet code is available or not for the final user. */
    val disabled: Boolean = false
): AndroidParcel {

    override fun describeContents() = 0

    /**
     * Order is type, value, selected, disabled, and must stay in step with createFromParcel.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeParcelable(type, flags)
        writeString(value)
        // Booleans are stored as 1 or 0, and any nonzero int reads back as true.
        writeInt(if (selected) 1 else 0)
        writeInt(if (disabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KNCodeProxy> {

            // A null type or value in the parcel makes the casts throw instead of building a code.
            override fun createFromParcel(parcel: Parcel) = KNCodeProxy(
                parcel.readParcelable<KNCodeTypeEnum>(KNCodeProxy::class.java.classLoader) as KNCodeTypeEnum,
                parcel.readString() as String,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<KNCodeProxy?> = arrayOfNulls(size)
        }
    }
}
