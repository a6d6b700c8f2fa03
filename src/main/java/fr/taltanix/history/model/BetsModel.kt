/*
 * Holds a loading flag and two optional history lists for bets, and writes them to and reads them
 * from an Android Parcel by hand. The private parcel constructor must read the fields in the same
 * order writeToParcel writes them, because CREATOR rebuilds each instance by reading the values
 * back in sequence.
 */
package fr.taltanix.history.model

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.apps.maitre.tiles.history.models.HistoryListModel

class BetsModel(
    val loading: Boolean = false,
    val inProgress: HistoryListModel?,
    val terminated: HistoryListModel?,
) : Parcelable {
    private constructor(parcel: Parcel) : this(
        loading = parcel.readInt() != 0,
        inProgress = parcel.readParcelable<HistoryListModel>(BetsModel::class.java.classLoader),
        terminated = parcel.readParcelable<HistoryListModel>(BetsModel::class.java.classLoader),
    )

    final override fun writeToParcel(
        parcel: Parcel,
        flags: Int,
    ) {
        // The Boolean travels as an int, 1 or 0, and the reader treats any nonzero value as true.
        parcel.writeInt(if (loading) 1 else 0)
        parcel.writeParcelable(inProgress, flags)
        parcel.writeParcelable(terminated, flags)
    }

    override fun describeContents(): Int = 0

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<BetsModel> =
            object : Parcelable.Creator<BetsModel> {
                override fun createFromParcel(source: Parcel): BetsModel = BetsModel(parcel = source)

                override fun newArray(size: Int): Array<BetsModel?> = arrayOfNulls<BetsModel?>(size = size)
            }
    }
}
