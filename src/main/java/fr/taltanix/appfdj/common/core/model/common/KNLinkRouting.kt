/*
 * Parcelable link descriptor pairing a start and end index with a KNAction, written and read one
 * field at a time.
 */
package fr.taltanix.appfdj.common.core.model.common

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

data class KNLinkRouting(private val startIndex: Int, private val endIndex: Int, private val action: KNAction) : AndroidParcel {

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The write order is startIndex, endIndex, action, and the Creator reads in that same order;
     * swapping the two writes would exchange the indices when the object is read back.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeInt(startIndex)
        dest.writeInt(endIndex)
        dest.writeParcelable(action, flags)
    }

    class Creator : Parcelable.Creator<KNLinkRouting> {
        override fun createFromParcel(parcel: Parcel): KNLinkRouting {
            // Kotlin evaluates arguments left to right, so the first readInt becomes startIndex;
            // the !! throws if a null action was read.
            return KNLinkRouting(parcel.readInt(), parcel.readInt(), parcel.readParcelable<KNAction>(KNLinkRouting::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<KNLinkRouting?> {
            return arrayOfNulls(size)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNLinkRouting> = Creator()
    }
}
