/*
 * Holds the data for one banner tile and lets it travel between Android components as a
 * Parcelable. equals and hashCode both cover all nine properties, so instances with equal values
 * compare equal and hash alike. writeToParcel and CREATOR.createFromParcel must handle the fields
 * in the same order, because a Parcel is read back sequentially. format is written by enum name
 * and rebuilt with valueOf. countDown and both actions are written as nested Parcelables.
 */
package fr.taltanix.apps.maitre.tiles.banner.models

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.apps.maitre.tiles.base.contract.Tileable
import fr.taltanix.apps.maitre.tiles.carousel.models.CountDownModel
import tilemodels.TileFormat

class BannerModel(
    override val uid: String?,
    val format: TileFormat,
    val backgroundUri: String?,
    val title: String?,
    val description: String?,
    val countDown: CountDownModel?,
    val buttonLabel: String?,
    val buttonAction: Parcelable?,
    val action: Parcelable?
) : Tileable {

    /**
     * Zero declares that the parcel holds no special objects such as file descriptors.
     */
    override fun describeContents() = 0

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is BannerModel) return false

        if (uid != other.uid) return false
        if (format != other.format) return false
        if (backgroundUri != other.backgroundUri) return false
        if (title != other.title) return false
        if (description != other.description) return false
        if (countDown != other.countDown) return false
        if (buttonLabel != other.buttonLabel) return false
        if (buttonAction != other.buttonAction) return false
        if (action != other.action) return false

        return true
    }

    override fun hashCode(): Int {
        // Starts from uid, with null counting as 0, then folds in each field as 31 * result +
        // hash. For example, with uid null and a format hash of 7, result is 7 after the next
        // line.
        var result = uid?.hashCode() ?: 0
        result = 31 * result + format.hashCode()
        result = 31 * result + (backgroundUri?.hashCode() ?: 0)
        result = 31 * result + (title?.hashCode() ?: 0)
        result = 31 * result + (description?.hashCode() ?: 0)
        result = 31 * result + (countDown?.hashCode() ?: 0)
        result = 31 * result + (buttonLabel?.hashCode() ?: 0)
        result = 31 * result + (buttonAction?.hashCode() ?: 0)
        result = 31 * result + (action?.hashCode() ?: 0)
        return result
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            writeString(uid)
            // Stored by name, so the reader's valueOf throws if the name no longer matches a
            // constant.
            writeString(format.name)
            writeString(backgroundUri)
            writeString(title)
            writeString(description)
            // writeParcelable accepts null here, and readParcelable returns null for it on the way
            // back.
            writeParcelable(countDown, flags)
            writeString(buttonLabel)
            writeParcelable(buttonAction, flags)
            writeParcelable(action, flags)
        }
    }

    override fun toString(): String {
        return "BannerModel(uid=$uid, format=$format, backgroundUri=$backgroundUri, title=$title, description=$description, countDown=$countDown, buttonLabel=$buttonLabel, buttonAction=$buttonAction, action=$action)"
    }

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<BannerModel> {
            override fun createFromParcel(parcel: Parcel) = BannerModel(
                uid = parcel.readString(),
                format = TileFormat.valueOf(parcel.readString()!!),
                backgroundUri = parcel.readString(),
                title = parcel.readString(),
                description = parcel.readString(),
                countDown = parcel.readParcelable(BannerModel::class.java.classLoader),
                buttonLabel = parcel.readString(),
                buttonAction = parcel.readParcelable(BannerModel::class.java.classLoader),
                action = parcel.readParcelable(BannerModel::class.java.classLoader)
            )

            override fun newArray(size: Int): Array<BannerModel?> = arrayOfNulls(size)
        }
    }
}
