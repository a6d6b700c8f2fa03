/*
 * Describes one played game for the history list and parcels it field by field. createFromParcel
 * must read in exactly the order writeToParcel writes, so adding or moving a field means changing
 * both.
 */
package fr.taltanix.apps.maitre.tiles.history.models

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.design.core.model.ProfitModel

data class HistoryItemModel(
    val id: Long,
    val bet: String,
    val blocking: String?,
    val waiting: String?,
    val rejected: String?,
    val date: String,
    val name: String,
    val profits: ProfitModel?,
    val iconUri: String?,
    val enabled: Boolean,
    val fullWidth: Boolean,
    val data: Parcelable?,
) : Parcelable {

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeLong(id)
        dest.writeString(bet)
        dest.writeString(blocking)
        dest.writeString(waiting)
        dest.writeString(rejected)
        dest.writeString(date)
        dest.writeString(name)
        // Nested Parcelables are written together with their class name, so reading them needs a
        // class loader that can load ProfitModel and the concrete data type.
        dest.writeParcelable(profits, flags)
        dest.writeString(iconUri)
        // Booleans travel as ints, 1 for true and 0 for false. Reading treats any nonzero value as
        // true.
        dest.writeInt(if (enabled) 1 else 0)
        dest.writeInt(if (fullWidth) 1 else 0)
        dest.writeParcelable(data, flags)
    }

    companion object CREATOR : Parcelable.Creator<HistoryItemModel> {

        /**
         * bet, date and name are read with !!, so a parcel holding null in any of those slots
         * throws here.
         */
        override fun createFromParcel(source: Parcel) = HistoryItemModel(
            source.readLong(),
            source.readString()!!,
            source.readString(),
            source.readString(),
            source.readString(),
            source.readString()!!,
            source.readString()!!,
            source.readParcelable(HistoryItemModel::class.java.classLoader),
            source.readString(),
            source.readInt() != 0,
            source.readInt() != 0,
            source.readParcelable(HistoryItemModel::class.java.classLoader),
        )

        override fun newArray(size: Int) = arrayOfNulls<HistoryItemModel>(size)
    }

}
