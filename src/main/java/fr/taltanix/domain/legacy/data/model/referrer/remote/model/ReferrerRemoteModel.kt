/*
 * Parcelable holder of a Boolean flag and a Long amount, written by writeToParcel and read back by
 * CREATOR in the same field order.
 */
package fr.taltanix.domain.legacy.data.model.referrer.remote.model

import android.os.Parcel
import android.os.Parcelable

class ReferrerRemoteModel(
    val isReferrerEnabledFdj: Boolean,
    val referrerAmountFdj: Long
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // The Boolean is stored as an Int, 1 or 0, and createFromParcel turns any non-zero Int
        // back into true, so the read order must match this write order.
        parcel.writeInt(if (isReferrerEnabledFdj) 1 else 0)
        parcel.writeLong(referrerAmountFdj)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ReferrerRemoteModel) return false

        if (isReferrerEnabledFdj != other.isReferrerEnabledFdj) return false
        return referrerAmountFdj == other.referrerAmountFdj
    }

    override fun hashCode(): Int {
        // Both fields are combined with the multiplier 31, so objects that equals treats as equal
        // get the same hash code.
        var result = isReferrerEnabledFdj.hashCode()
        result = 31 * result + referrerAmountFdj.hashCode()
        return result
    }

    override fun toString(): String {
        return "ReferrerRemoteModel(isReferrerEnabledFdj=$isReferrerEnabledFdj, referrerAmountFdj=$referrerAmountFdj)"
    }

    companion object CREATOR : Parcelable.Creator<ReferrerRemoteModel> {
        override fun createFromParcel(parcel: Parcel): ReferrerRemoteModel {
            return ReferrerRemoteModel(
                parcel.readInt() != 0,
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ReferrerRemoteModel?> {
            return arrayOfNulls(size)
        }
    }
}
