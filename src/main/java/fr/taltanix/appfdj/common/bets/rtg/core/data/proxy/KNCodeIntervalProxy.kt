package fr.taltanix.appfdj.common.bets.rtg.core.data.proxy

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.data.game.KNCodeTypeEnum
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

/**
 * A bet code interval.
 */
data class KNCodeIntervalProxy(
    /** The bet code type. */
    val type: KNCodeTypeEnum,
    /** The from boundary of the interval. */
    val from: String,
    /** The to boundary of the interval. */
    val to: String,
    /** The bet code is selected or not. */
    val selected: Boolean = false,
    /** The bet code is available or not for the final user. */
    val disabled: Boolean = false
): AndroidParcel {

    override fun describeContents() = 0

    /**
     * Order is type, from, to, selected, disabled, and createFromParcel reads in the same order.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        // writeParcelable also stores the class name, so reading needs a class loader that can
        // resolve KNCodeTypeEnum.
        writeParcelable(type, flags)
        writeString(from)
        writeString(to)
        writeInt(if (selected) 1 else 0)
        writeInt(if (disabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KNCodeIntervalProxy> {

            // The casts throw if the parcel holds a null type or string, in line with the non-null
            // properties.
            override fun createFromParcel(parcel: Parcel) = KNCodeIntervalProxy(
                parcel.readParcelable<KNCodeTypeEnum>(KNCodeIntervalProxy::class.java.classLoader) as KNCodeTypeEnum,
                parcel.readString() as String,
                parcel.readString() as String,
                parcel.readInt() != 0,
                parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<KNCodeIntervalProxy?> = arrayOfNulls(size)
        }
    }
}
