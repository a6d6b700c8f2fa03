/*
 * Lists slice types, each matched in serialized data by its SerialName string, and passes them
 * between Android components by writing the constant's name to a Parcel and reading it back by
 * name.
 */
package fr.taltanix.appfdj.common.core.data.common.api

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
enum class KNStaticSliceTypeEnum : AndroidParcel {
    @SerialName("widget-illiko-tab-grattage")
    WIDGET_ILLIKO_GRATTAGE,
    @SerialName("widget-illiko-tab-exclus-web")
    WIDGET_ILLIKO_EXCLU_WEB,
    @SerialName("widget-bingo")
    WIDGET_BINGO,
    UNKNOWN;

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(name)
    }

    companion object CREATOR : Parcelable.Creator<KNStaticSliceTypeEnum> {
        override fun createFromParcel(parcel: Parcel): KNStaticSliceTypeEnum = with(parcel) {
            // valueOf throws if the stored string names no constant, so this read must follow the
            // single string written by writeToParcel.
            valueOf(readString()!!)
        }

        override fun newArray(size: Int): Array<KNStaticSliceTypeEnum?> = arrayOfNulls(size)
    }
}
