/*
 * Carries the parameters of a bet, with stake and profit amounts as Long, and parcels them field
 * by field. CREATOR must read in exactly the order writeToParcel writes. The nullable amounts
 * travel behind an int presence marker, the date goes through Java serialization, and the channel
 * enum travels by name.
 */
package fr.taltanix.domain.bet.data.model

import android.os.Parcel
import android.os.Parcelable
import bet.history.BetDistributionChannel
import java.time.OffsetDateTime

data class BetIllikoParameters(
    val id: Long,
    val externalId: String,
    val stake: Long,
    val profit: Long,
    val stakeObteVik: Long?,
    val profitObteVik: Long?,
    val validationDate: OffsetDateTime,
    val ecoCode: String,
    val exsCode: String,
    val isPerben: Boolean,
    val isObteVik: Boolean,
    val currency: String,
    val betDistributionChannel: BetDistributionChannel
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeLong(id)
        out.writeString(externalId)
        out.writeLong(stake)
        out.writeLong(profit)
        // An int marker comes first: 1 followed by the value, or 0 alone for null. For example,
        // 250 is written as 1, 250 and null as 0, which matches the readInt() == 0 checks in
        // CREATOR.
        stakeObteVik.run {
            out.writeInt(if (this == null) 0 else 1)
            if (this != null) out.writeLong(this)
        }
        profitObteVik.run {
            out.writeInt(if (this == null) 0 else 1)
            if (this != null) out.writeLong(this)
        }
        // OffsetDateTime is Serializable, so it is written as a serialized object and cast back on
        // read.
        out.writeSerializable(validationDate)
        out.writeString(ecoCode)
        out.writeString(exsCode)
        out.writeInt(if (isPerben) 1 else 0)
        out.writeInt(if (isObteVik) 1 else 0)
        out.writeString(currency)
        // The channel is stored by name, so valueOf in CREATOR throws if the name is not a
        // BetDistributionChannel constant.
        out.writeString(betDistributionChannel.name)
    }

    override fun describeContents(): Int = 0

    companion object {
        @Suppress("unused")
        @JvmField
        val CREATOR = object : Parcelable.Creator<BetIllikoParameters> {
            // Kotlin evaluates arguments left to right, so each read consumes the parcel in
            // constructor order, which matches the write order. Each !! throws if a string was
            // written as null.
            override fun createFromParcel(parcel: Parcel): BetIllikoParameters =
                BetIllikoParameters(
                    parcel.readLong(),
                    parcel.readString()!!,
                    parcel.readLong(),
                    parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    if (parcel.readInt() == 0) null else parcel.readLong(),
                    parcel.readSerializable() as OffsetDateTime,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readInt() != 0,
                    parcel.readInt() != 0,
                    parcel.readString()!!,
                    BetDistributionChannel.valueOf(parcel.readString()!!)
                )

            override fun newArray(size: Int): Array<BetIllikoParameters?> = arrayOfNulls(size)
        }
    }
}
