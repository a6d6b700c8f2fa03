/*
 * A tile model that pairs a label with a Parcelable action and can be written to and rebuilt from
 * a Parcel.
 */
package fr.taltanix.apps.maitre.tiles.search.model

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.apps.maitre.tiles.base.contract.Tileable

data class SearchModel(
    val label: String,
    val action: Parcelable
) : Tileable, Parcelable {

    /**
     * Every instance shares the class name as its uid, whatever its label or action.
     */
    override val uid: String
        get() = SearchModel::class.java.name

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(label)
        // writeParcelable records the action's class, so the class loader passed in
        // createFromParcel must be able to load it.
        parcel.writeParcelable(action, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<SearchModel> {
        override fun createFromParcel(parcel: Parcel): SearchModel {
            return SearchModel(
                parcel.readString()!!,
                parcel.readParcelable<Parcelable>(SearchModel::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<SearchModel?> {
            return arrayOfNulls(size)
        }
    }
}
