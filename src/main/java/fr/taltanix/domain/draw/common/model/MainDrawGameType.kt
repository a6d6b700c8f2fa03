/*
 * Parcelable enum of main draw game types and one implementation of DrawGameType; each constant is
 * written to a Parcel as its name string.
 */
package fr.taltanix.domain.draw.common.model

import android.os.Parcel
import android.os.Parcelable

enum class MainDrawGameType : DrawGameType {
    LOTO,
    SUPER_LOTO,
    GRAND_LOTO,
    EURODREAMS,
    EUROMILLIONS,
    KENO,
    KENO_2025,
    AMIGO,
    CRESCENDO;

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<MainDrawGameType> = object : Parcelable.Creator<MainDrawGameType> {
            // Reading by name means valueOf throws IllegalArgumentException for a name with no
            // matching constant.
            override fun createFromParcel(parcel: Parcel) =
                parcel.readString().let { MainDrawGameType.valueOf(it!!) }

            override fun newArray(size: Int) = Array<MainDrawGameType?>(size) { null }
        }
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(name)
    }
}
