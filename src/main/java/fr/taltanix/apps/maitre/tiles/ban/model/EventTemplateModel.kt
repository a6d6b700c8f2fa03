/*
 * Parcelable tile model for an event banner: a size, a background, an optional countdown with its
 * labels and colours, a button, and an optional action route. writeToParcel and createFromParcel
 * form one fixed sequence of writes and reads, so any field that is added, removed or reordered
 * must be changed in both in the same position.
 */
package fr.taltanix.apps.maitre.tiles.ban.model

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.apps.maitre.tiles.base.contract.Tileable
import sizing.TileSize

data class EventTemplateModel(
        override val uid: String? = EventTemplateModel::class.qualifiedName,
        val size: TileSize,

        val backgroundUri: String?,
        val backgroundVideoUri: String?,
        val backgroundColor: String?,

        val countDownStartDate: Long?,
        val countDownCloseDate: Long?,
        val countDownLabel: String?,
        val countDownCloseLabel: String?,
        val countDownColor: String?,
        val countDownTextColor: String?,

        val buttonValue: String?,
        val buttonBackgroundColor: String?,
        val buttonTextColor: String?,

        val actionRoute: Parcelable? = null
) : Tileable {

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(uid)
        // Size is stored by its enum name; createFromParcel rebuilds it with valueOf, which throws
        // if the name is not a TileSize constant.
        out.writeString(size.name)

        out.writeString(backgroundUri)
        out.writeString(backgroundVideoUri)
        out.writeString(backgroundColor)

        // A nullable Long is written as a presence flag followed by the value: null gives just 0,
        // and 42L gives 1 followed by 42. The reader checks the flag before it reads a long.
        if (countDownStartDate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(countDownStartDate!!)
        }
        if (countDownCloseDate == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeLong(countDownCloseDate!!)
        }
        out.writeString(countDownLabel)
        out.writeString(countDownCloseLabel)
        out.writeString(countDownColor)
        out.writeString(countDownTextColor)

        out.writeString(buttonValue)
        out.writeString(buttonBackgroundColor)
        out.writeString(buttonTextColor)

        // A null route is allowed here and is read back as null.
        out.writeParcelable(actionRoute, flags)
    }

    companion object CREATOR : Parcelable.Creator<EventTemplateModel> {
        override fun createFromParcel(parcel: Parcel): EventTemplateModel {
            // Reads mirror writeToParcel exactly; the two flag ints decide whether each date long
            // is read at all.
            return EventTemplateModel(
                    parcel.readString(),
                    TileSize.valueOf(parcel.readString()!!),

                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),

                    if (parcel.readInt() == 0)
                        null
                    else parcel.readLong(),
                    if (parcel.readInt() == 0)
                        null
                    else parcel.readLong(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),

                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),

                    parcel.readParcelable(EventTemplateModel::class.java.classLoader))
        }

        override fun newArray(size: Int): Array<EventTemplateModel?> {
            return arrayOfNulls(size)
        }
    }
}
