/*
 * A Parcelable value holding a button's label, drawable resource id and routing target.
 * writeToParcel writes label, icon and routing in that order, and ParcelCreator reads them back in
 * the same order, so both must change together. equals and hashCode compare all three fields.
 */
package fr.taltanix.apps.maitre.tiles.base.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

class ButtonModel(val label: String,@DrawableRes  val icon: Int,val routing: Parcelable) : Parcelable {

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(label)
        dest.writeInt(icon)
        // Writing with writeParcelable stores the routing's class along with its data. The creator
        // reads it back using ButtonModel's class loader.
        dest.writeParcelable(routing, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (other === this) return true
        if (other !is ButtonModel) return false
        if (label != other.label) return false
        if (icon != other.icon) return false
        if (routing != other.routing) return false
        return true
    }

    override fun hashCode(): Int {
        var result = label.hashCode()
        result = 31 * result + icon
        result = 31 * result + routing.hashCode()
        return result
    }

    override fun toString(): String {
        return "ButtonModel(label=$label, icon=$icon, routing=$routing)"
    }

    class ParcelCreator : Parcelable.Creator<ButtonModel> {

        /**
         * The !! assertions throw if the parcel holds null where the label or routing is expected.
         */
        override fun createFromParcel(source: Parcel): ButtonModel {
            return ButtonModel(
                source.readString()!!,
                source.readInt(),
                source.readParcelable(ButtonModel::class.java.classLoader)!!
            )
        }

        override fun newArray(size: Int): Array<ButtonModel?> {
            return arrayOfNulls(size)
        }
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ButtonModel> = ParcelCreator()

    }
}
