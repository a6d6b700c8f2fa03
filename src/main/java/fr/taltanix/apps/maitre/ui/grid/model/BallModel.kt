/*
 * Holds one grid ball: its text, its disabled and selected flags, a number type and an optional
 * parcelable payload. equals and hashCode use the same five fields. writeToParcel and CREATOR
 * share one fixed field order, so any change to one must be made to the other.
 */
package fr.taltanix.apps.maitre.ui.grid.model

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.data.game.KNNumberTypeEnum

data class BallModel(
        val value: String,
        val disabled: Boolean,
        val selected: Boolean,
        val type: KNNumberTypeEnum,
        val data: Parcelable?
): Parcelable {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BallModel) return false

        if (value != other.value) return false
        if (disabled != other.disabled) return false
        if (selected != other.selected) return false
        if (type != other.type) return false
        if (data != other.data) return false

        return true
    }

    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + disabled.hashCode()
        result = 31 * result + selected.hashCode()
        result = 31 * result + type.hashCode()
        // A null payload hashes as 0, so two balls with null data that match in every other field
        // get the same hash.
        result = 31 * result + (data?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        // Booleans go into the parcel as 1 or 0 and are read back as "not 0".
        dest.writeInt(if(disabled) 1 else 0)
        dest.writeInt(if(selected) 1 else 0)
        dest.writeParcelable(type, flags)
        dest.writeParcelable(data, flags)
    }

    override fun describeContents() = 0

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BallModel> {
            // Fields are read in the order they were written: value, disabled, selected, type,
            // then data. A missing value or type throws through !!, while data may come back null.
            override fun createFromParcel(p: Parcel) = BallModel(
                    value = p.readString()!!,
                    disabled = p.readInt() != 0,
                    selected = p.readInt() != 0,
                    type = p.readParcelable(BallModel::class.java.classLoader)!!,
                    data = p.readParcelable(BallModel::class.java.classLoader)
            )

            override fun newArray(size: Int) = arrayOfNulls<BallModel>(size)
        }
    }
}
