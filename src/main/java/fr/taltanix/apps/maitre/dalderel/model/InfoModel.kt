package fr.taltanix.apps.maitre.dalderel.model

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.DrawableRes

/**
 * Parcelled as iconResId, label, value, and the creator reads in that order. DaldeRelModel writes
 * these inline after a count, with no class name.
 */
data class InfoModel(
    @DrawableRes val iconResId: Int,
    val label: String,
    val value: String
) : Parcelable {
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<InfoModel> {
            override fun createFromParcel(source: Parcel): InfoModel {
                return InfoModel(
                    source.readInt(),
                    source.readString()!!,
                    source.readString()!!
                )
            }

            override fun newArray(size: Int): Array<InfoModel?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeInt(iconResId)
        writeString(label)
        writeString(value)
    }
}
