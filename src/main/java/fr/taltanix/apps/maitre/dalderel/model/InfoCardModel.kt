/*
 * Parcelable info card holding an icon resource id, a title, a description and an action of any
 * Parcelable type, written and read in that order.
 */
package fr.taltanix.apps.maitre.dalderel.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

data class InfoCardModel(
    @DrawableRes val iconResId: Int,
    val title: String,
    val description: String,
    val action: Parcelable
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InfoCardModel> {
            override fun createFromParcel(source: Parcel): InfoCardModel {
                return InfoCardModel(
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!,
                    source.readParcelable<Parcelable>(InfoCardModel::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<InfoCardModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    /**
     * The action goes through writeParcelable, so its class name is stored and read back with this
     * class's loader. Reading a null action makes !! throw.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(iconResId)
        writeString(title)
        writeString(description)
        writeParcelable(action, flags)
    }
}
