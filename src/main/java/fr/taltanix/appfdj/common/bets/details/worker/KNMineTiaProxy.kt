/*
 * Holds one record of info, bet, optional draws, page and a delete-in-progress flag, and moves it
 * through an Android Parcel. writeToParcel and CREATOR.createFromParcel must keep the same field
 * order: info, bet, a draws marker with its body, the page name, then the flag as an int.
 */
package fr.taltanix.appfdj.common.bets.details.worker

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.bets.core.data.proxy.KNSelsaRixProxy
import fr.taltanix.appfdj.common.bets.details.interactor.KNMineTiaPageEnum
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

data class KNMineTiaProxy(
    val info: KNSelsaRixProxy,
    val bet: KNBetProxy = KNBetProxy(KNGameTypeEnum.UNKNOWN),
    val draws: KNMineTiaDrawsProxy? = null,
    val page: KNMineTiaPageEnum = KNMineTiaPageEnum.DETAILS,
    val jalvaRelDeleteRequestInProgress: Boolean = false
) : AndroidParcel {
    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(info, flags)
        parcel.writeParcelable(bet, flags)
        // A 0/1 marker precedes draws, whose body is written inline without a class header, so the
        // reader calls KNMineTiaDrawsProxy.CREATOR directly.
        if (draws == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            draws.writeToParcel(parcel, flags)
        }
        // The page is stored by its enum name, so renaming a KNMineTiaPageEnum constant makes
        // valueOf throw when an older parcel is read back.
        parcel.writeString(page.name)
        parcel.writeInt(if (jalvaRelDeleteRequestInProgress) 1 else 0)
    }

    companion object CREATOR : Parcelable.Creator<KNMineTiaProxy> {
        /**
         * Reads fields in the exact order they were written; a null info or bet in the parcel
         * fails on the !! assertion.
         */
        override fun createFromParcel(parcel: Parcel) = KNMineTiaProxy(
            parcel.readParcelable<KNSelsaRixProxy>(KNMineTiaProxy::class.java.classLoader)!!,
            parcel.readParcelable<KNBetProxy>(KNMineTiaProxy::class.java.classLoader)!!,
            if (parcel.readInt() == 0) null else KNMineTiaDrawsProxy.CREATOR.createFromParcel(parcel),
            KNMineTiaPageEnum.valueOf(parcel.readString()!!),
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<KNMineTiaProxy>(size)
    }
}
