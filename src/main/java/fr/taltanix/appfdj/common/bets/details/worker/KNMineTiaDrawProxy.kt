/*
 * Pairs a KNBetProxy with a KNBetDrawProxy so the pair can pass through an Android Parcel.
 * writeToParcel writes bet and then draw with writeParcelable. CREATOR reads them back in the same
 * order using this class's class loader, so changing the order on either side breaks decoding.
 */
package fr.taltanix.appfdj.common.bets.details.worker

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetDrawProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

data class KNMineTiaDrawProxy(
    val bet: KNBetProxy,
    val draw: KNBetDrawProxy
) : AndroidParcel {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(bet, flags)
        parcel.writeParcelable(draw, flags)
    }

    companion object CREATOR : Parcelable.Creator<KNMineTiaDrawProxy> {
        override fun createFromParcel(parcel: Parcel): KNMineTiaDrawProxy {
            // Both reads use !!, so a parcel that holds null for either field throws instead of
            // building a proxy.
            return KNMineTiaDrawProxy(
                bet = parcel.readParcelable<KNBetProxy>(KNMineTiaDrawProxy::class.java.classLoader)!!,
                draw = parcel.readParcelable<KNBetDrawProxy>(KNMineTiaDrawProxy::class.java.classLoader)!!,
            )
        }

        override fun newArray(size: Int): Array<KNMineTiaDrawProxy?> {
            return arrayOfNulls(size)
        }
    }
}
