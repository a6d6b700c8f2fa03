/*
 * Holds a draw result, whether the definitive profit is available, and an optional profit, and can
 * be parcelled on Android.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.proxy

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import fr.taltanix.appfdj.common.draws.core.data.proxy.KNDrawResultProxy

data class KNBetDrawProxy (val drawResult: KNDrawResultProxy = KNDrawResultProxy(),
                                 val definitiveProfitAvailable:Boolean = false,
                                 val profit:KNBetProfitProxy? = null) : AndroidParcel {

    override fun describeContents(): Int = 0

    override fun writeToParcel(parcel: Parcel, flags: Int)
    {
        parcel.writeParcelable(drawResult, flags)
        parcel.writeInt( if(definitiveProfitAvailable) 1 else 0)
        // The nullable profit is written after a 1/0 presence flag, and createFromParcel reads
        // that flag first, calling the profit creator only when the flag is not 0.
        if(profit == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            profit.writeToParcel(parcel, flags)
        }
    }

    /**
     * A companion object named CREATOR is exposed as the class's static CREATOR field, and that
     * field serves as its Parcelable.Creator.
     */
    companion object CREATOR : Parcelable.Creator<KNBetDrawProxy>
    {
        override fun createFromParcel(parcel: Parcel): KNBetDrawProxy
        {
            return KNBetDrawProxy(
                drawResult = parcel.readParcelable<KNDrawResultProxy>(KNBetDrawProxy::class.java.classLoader) as KNDrawResultProxy,
                definitiveProfitAvailable = parcel.readInt() != 0,
                profit = if(parcel.readInt() == 0) null else KNBetProfitProxy.CREATOR.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int): Array<KNBetDrawProxy?> = arrayOfNulls(size)
    }
}
