package fr.taltanix.appfdj.common.bets.rtg.core.data.proxy

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

/**
 * A subscription configuration.
 */
data class KNBetSubscriptionProxy(
    /** The available periods. */
    val periods: List<KNMaskProxy> = emptyList(),
    /** The available durations. */
    val durations: List<KNMaskProxy> = emptyList(),
    /** The subscription can involve subscription to the option Abo + . */
    val jalvaRel: Boolean = false,
    /** Whether the option Abo + is valid for the subscription. */
    val jalvaRelValid: Boolean = false,
    /** The subscription is not available according to the game configuration. */
    val unavailable: Boolean = false
): AndroidParcel {

    override fun describeContents() = 0

    /**
     * Field order must match createFromParcel: periods, durations, then jalvaRel, jalvaRelValid,
     * unavailable.
     */
    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        // Each list is written as its size, then its elements. An empty list writes only 0 and
        // reads back as empty.
        writeInt(periods.size)
        // Elements are written inline with no class name, so reading must call KNMaskProxy.CREATOR
        // directly.
        periods.forEach { it.writeToParcel(this, flags) }
        writeInt(durations.size)
        durations.forEach { it.writeToParcel(this, flags) }
        // Booleans are stored as 1 or 0, and reading treats any nonzero int as true.
        writeInt(if (jalvaRel) 1 else 0)
        writeInt(if (jalvaRelValid) 1 else 0)
        writeInt(if (unavailable) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KNBetSubscriptionProxy> {

            override fun createFromParcel(parcel: Parcel): KNBetSubscriptionProxy {
                val periodsSize = parcel.readInt()
                val periods = ArrayList<KNMaskProxy>(periodsSize)
                repeat(periodsSize) { periods.add(KNMaskProxy.CREATOR.createFromParcel(parcel)) }
                val durationsSize = parcel.readInt()
                val durations = ArrayList<KNMaskProxy>(durationsSize)
                repeat(durationsSize) { durations.add(KNMaskProxy.CREATOR.createFromParcel(parcel)) }
                return KNBetSubscriptionProxy(
                    periods,
                    durations,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0
                )
            }

            override fun newArray(size: Int): Array<KNBetSubscriptionProxy?> = arrayOfNulls(size)
        }
    }
}
