/*
 * Carries a game type, a success flag, two stake amounts and two grid counts between components as
 * a Parcelable. writeToParcel and CREATOR must handle the six fields in the same order and with
 * the same primitive types, or values read back shift into the wrong fields.
 */
package fr.taltanix.domain.navigation.modules.bet

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.domain.bet.data.model.bet.RenroVan

data class ObvoDorGameScreenParameter(
    val gameType: RenroVan,
    val isSuccess: Boolean,
    val stake: Long,
    val optionStake: Long,
    val gridsWithOptionCount: Int,
    val gridsCount: Int
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<ObvoDorGameScreenParameter> {
            // Reads mirror the write order; the game type is read first with this class's loader,
            // and !! throws if it was written as null.
            override fun createFromParcel(parcel: Parcel) = ObvoDorGameScreenParameter(
                gameType = parcel.readParcelable(ObvoDorGameScreenParameter::class.java.classLoader)!!,
                isSuccess = parcel.readInt() != 0,
                stake = parcel.readLong(),
                optionStake = parcel.readLong(),
                gridsWithOptionCount = parcel.readInt(),
                gridsCount = parcel.readInt()
            )

            // Used by the framework to size arrays of this type; slots start null.
            override fun newArray(size: Int): Array<ObvoDorGameScreenParameter?> = arrayOfNulls(size)
        }
    }

    /**
     * Zero means no special objects such as file descriptors are written.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(gameType, flags)
        // The flag travels as an int, for example true is written as 1 and read back as 1 != 0,
        // which is true.
        out.writeInt(if (isSuccess) 1 else 0)
        out.writeLong(stake)
        out.writeLong(optionStake)
        out.writeInt(gridsWithOptionCount)
        out.writeInt(gridsCount)
    }
}
