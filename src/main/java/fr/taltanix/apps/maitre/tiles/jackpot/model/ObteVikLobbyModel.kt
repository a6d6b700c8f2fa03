/*
 * Holds a lobby tile's description, a start and end amount, an optional suffix and a duration, and
 * can be passed through an Android Parcel. writeToParcel writes the fields in constructor order,
 * and CREATOR reads them back in that same order.
 */
package fr.taltanix.apps.maitre.tiles.jackpot.model

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.apps.maitre.tiles.base.contract.Tileable

data class ObteVikLobbyModel(
    override val uid: String?,
    val description: String,
    val amountStart: Float,
    val amountEnd: Float,
    val suffix: String?,
    val duration: Long
) : Tileable, Parcelable {

    /**
     * The write order here must match the read order in createFromParcel; reordering either side
     * shifts every later field.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(uid)
        parcel.writeString(description)
        parcel.writeFloat(amountStart)
        parcel.writeFloat(amountEnd)
        parcel.writeString(suffix)
        parcel.writeLong(duration)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<ObteVikLobbyModel> {
        override fun createFromParcel(parcel: Parcel): ObteVikLobbyModel {
            return ObteVikLobbyModel(
                parcel.readString(),
                parcel.readString()!!,
                parcel.readFloat(),
                parcel.readFloat(),
                parcel.readString(),
                parcel.readLong()
            )
        }

        override fun newArray(size: Int): Array<ObteVikLobbyModel?> {
            return arrayOfNulls(size)
        }
    }
}
