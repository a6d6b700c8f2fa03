/*
 * Defines the two lobby search scopes, each carrying a fixed comma-separated category list. It is
 * parcelled by writing only the constant name and restored with valueOf, so the category strings
 * are never written to the parcel.
 */
package fr.taltanix.appfdj.common.lobby.interactor.search

import android.os.Parcel
import android.os.Parcelable

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

enum class KNLobbyGameSearchTypeEnum(val falconCategories: String) : AndroidParcel {
    ILLIKO("MTR,ITG,PRS,MTP,EIN"),
    ALL_GAMES("BGO,MTR,ITG,PRS,RTG,MTP,EIN");

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, i: Int) {
        parcel.writeString(name)
    }

    @Suppress("unused")
    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<KNLobbyGameSearchTypeEnum> {

            // The `!!` throws when the parcel holds null, and valueOf throws on any name not
            // matching ILLIKO or ALL_GAMES.
            override fun createFromParcel(parcel: Parcel) = KNLobbyGameSearchTypeEnum.valueOf(parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<KNLobbyGameSearchTypeEnum>(size)

        }
    }
}
