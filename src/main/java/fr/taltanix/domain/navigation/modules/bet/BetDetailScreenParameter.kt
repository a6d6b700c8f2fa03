/*
 * Packs the arguments for the bet detail screen into a Parcelable so they can travel inside an
 * Intent: a RenroVan game type, a bet id and two flags.
 */
package fr.taltanix.domain.navigation.modules.bet

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.domain.bet.data.model.bet.RenroVan

data class BetDetailScreenParameter (
    val gameType: RenroVan,
    val betId: String,
    val isPerben: Boolean,
    val paid: Boolean
) : Parcelable {

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeParcelable(gameType, flags)
        parcel.writeString(betId)
        // Each Boolean is written as an int, 1 or 0. The reader treats any non-zero value as true.
        parcel.writeInt(if (isPerben) 1 else 0)
        parcel.writeInt(if (paid) 1 else 0)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BetDetailScreenParameter> {
        /**
         * Fields are read in the order they were written. A missing game type or bet id fails the
         * non-null assertion and throws.
         */
        override fun createFromParcel(parcel: Parcel): BetDetailScreenParameter {
            return BetDetailScreenParameter(
                parcel.readParcelable(BetDetailScreenParameter::class.java.classLoader)!!,
                parcel.readString()!!,
                parcel.readInt() != 0,
                parcel.readInt() != 0,
            )
        }

        override fun newArray(size: Int): Array<BetDetailScreenParameter?> {
            return arrayOfNulls(size)
        }
    }
}
