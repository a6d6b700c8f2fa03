/*
 * Parcelable tile model holding a mention string and an action. Equality and hashCode compare both
 * fields, but uid is the class name, so every instance has the same uid. writeToParcel writes the
 * mention and then the action, and createFromParcel reads them back in that same order.
 */
package fr.taltanix.apps.maitre.tiles.inpes.model

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.apps.maitre.tiles.base.contract.Tileable

class InpesModel(
    val mention: String,
    val action: Parcelable
) : Tileable {
    override fun describeContents(): Int {
        return 0
    }

    override val uid: String get() {
        return InpesModel::class.java.name
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true

        if (other !is InpesModel) return false

        if (mention != other.mention) return false
        if (action != other.action) return false

        return true
    }

    override fun hashCode(): Int {
        var result = mention.hashCode()
        result = 31 * result + action.hashCode()
        return result
    }

    override fun toString(): String {
        return "InpesModel(mention=$mention, action=$action)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeString(mention)
            writeParcelable(action, flags)
        }
    }

    companion object CREATOR : Parcelable.Creator<InpesModel> {
        /**
         * Reads must follow the order that writeToParcel writes. If the parcel yields a null
         * string or action, the !! operator throws a NullPointerException.
         */
        override fun createFromParcel(parcel: Parcel): InpesModel {
            return InpesModel(
                parcel.readString()!!,
                parcel.readParcelable<Parcelable>(InpesModel::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<InpesModel?> {
            return arrayOfNulls(size)
        }
    }
}
