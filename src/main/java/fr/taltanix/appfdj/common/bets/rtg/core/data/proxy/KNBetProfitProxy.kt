/*
 * Holds five optional profit amounts and parcels each one as a presence flag, followed by the
 * value only when it is present, so null survives the round trip. The fields go out in declaration
 * order. The reader checks each flag before deciding whether to read a long, so both sides must
 * keep the same order and the same flag convention.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.proxy

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

data class KNBetProfitProxy (
        val totalProfit: Long?  = null,
        val gridsProfit: Long? = null,
        val jokerPlusProfit: Long? = null,
        val myMillionProfit: Long? = null,
        val raffleProfit: Long? = null
) : AndroidParcel {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Flag 0 means null and no long follows. For example, totalProfit=250 with
        // gridsProfit=null writes int 1, long 250, int 0, and then jokerPlusProfit's flag comes
        // next.
        parcel.writeInt(if (this.totalProfit == null){ 0 } else{ 1 } )
        if (this.totalProfit != null) {
            // totalProfit is a val, so the null check above smart-casts it to Long here.
            parcel.writeLong(this.totalProfit)
        }
        parcel.writeInt(if (this.gridsProfit == null){ 0 } else{ 1 } )
        if (this.gridsProfit != null) {
            parcel.writeLong(this.gridsProfit)
        }
        parcel.writeInt(if (this.jokerPlusProfit == null){ 0 } else{ 1 } )
        if (this.jokerPlusProfit != null) {
            parcel.writeLong(this.jokerPlusProfit)
        }
        parcel.writeInt(if (this.myMillionProfit == null){ 0 } else{ 1 } )
        if (this.myMillionProfit != null) {
            parcel.writeLong(this.myMillionProfit)
        }
        parcel.writeInt(if (this.raffleProfit == null){ 0 } else{ 1 } )
        if (this.raffleProfit != null) {
            parcel.writeLong(this.raffleProfit)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNBetProfitProxy> = object : Parcelable.Creator<KNBetProfitProxy> {
            override fun createFromParcel(parcel: Parcel): KNBetProfitProxy {
                return KNBetProfitProxy(
                    totalProfit = if (0 == parcel.readInt()) null else parcel.readLong(),
                    gridsProfit = if (0 == parcel.readInt()) null else parcel.readLong(),
                    jokerPlusProfit = if (0 == parcel.readInt()) null else parcel.readLong(),
                    myMillionProfit = if (0 == parcel.readInt()) null else parcel.readLong(),
                    raffleProfit = if (0 == parcel.readInt()) null else parcel.readLong()
                )
            }

            // Supplies typed arrays of nullable slots for Parcelable array unmarshalling.
            override fun newArray(size: Int): Array<KNBetProfitProxy?> {
                return arrayOfNulls(size)
            }
        }
    }

}
