/*
 * Flattens a group of codes, with their intervals and their first and last draw dates, into an
 * Android Parcel and rebuilds it through the CREATOR companion. The parcel carries no field names,
 * so writeToParcel and createFromParcel must handle the fields in the same order. Each list goes
 * out as a size count followed by its elements, and the reader sizes the list from that count.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.proxy

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.data.game.KNCodeTypeEnum
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import com.soywiz.klock.DateTime as DrawDate

data class KNCodeProxyWrapper(
    val type: KNCodeTypeEnum,
    val nbCodes: Int,
    val codes: List<KNCodeProxy>,
    val intervals: List<KNCodeIntervalProxy>,
    val firstDrawDateV2: DrawDate?,
    val firstDrawDate: String,
    val lastDrawDateV2: DrawDate?,
    val lastDrawDate: String
) : AndroidParcel {

    /**
     * Each date is written twice, once as a nullable DrawDate through writeSerializable and once
     * as a String, in the same order as the constructor arguments.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(type, flags)
        parcel.writeInt(nbCodes)
        parcel.writeInt(codes.size)
        codes.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeInt(intervals.size)
        intervals.forEach { it.writeToParcel(parcel, flags) }
        parcel.writeSerializable(firstDrawDateV2)
        parcel.writeString(firstDrawDate)
        parcel.writeSerializable(lastDrawDateV2)
        parcel.writeString(lastDrawDate)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<KNCodeProxyWrapper> {
        /**
         * Each List(n) call reads its own size first and then calls the element CREATOR n times,
         * so two codes and one interval are read as 2, code, code, 1, interval.
         */
        override fun createFromParcel(parcel: Parcel) = KNCodeProxyWrapper(
            parcel.readParcelable(KNCodeProxyWrapper::class.java.classLoader)!!,
            parcel.readInt(),
            List(parcel.readInt()) { KNCodeProxy.CREATOR.createFromParcel(parcel) },
            List(parcel.readInt()) { KNCodeIntervalProxy.CREATOR.createFromParcel(parcel) },
            parcel.readSerializable() as DrawDate?,
            parcel.readString()!!,
            parcel.readSerializable() as DrawDate?,
            parcel.readString()!!
        )

        override fun newArray(size: Int) = arrayOfNulls<KNCodeProxyWrapper>(size)
    }
}
