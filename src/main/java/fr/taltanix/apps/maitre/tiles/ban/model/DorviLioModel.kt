/*
 * Parcelable tile model holding a title, a description and an action. writeToParcel and CREATOR
 * must keep the same field order: title, description, then action.
 */
package fr.taltanix.apps.maitre.tiles.ban.model

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.apps.maitre.tiles.base.contract.Tileable

data class DorviLioModel(val title: String, val description: String, val action: Parcelable) : Tileable {
    /**
     * Derived from the class name and not parcelled, so every DorviLioModel has the same uid.
     */
    override val uid: String
        get() = DorviLioModel::class.java.name

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(this.title)
        out.writeString(this.description)
        out.writeParcelable(this.action, flags)
    }

    companion object CREATOR : Parcelable.Creator<DorviLioModel> {
        override fun createFromParcel(parcel: Parcel): DorviLioModel {
            // Fields are read in the order they were written; each !! throws if the parcel yields
            // null, so a parcel missing any of the three fields cannot be rebuilt.
            return DorviLioModel(parcel.readString()!!, parcel.readString()!!, parcel.readParcelable<Parcelable>(DorviLioModel::class.java.classLoader)!!)
        }

        override fun newArray(size: Int): Array<DorviLioModel?> {
            return arrayOfNulls(size)
        }
    }

}
