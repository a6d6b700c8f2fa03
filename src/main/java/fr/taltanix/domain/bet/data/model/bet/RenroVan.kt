/*
 * RenroVan is an enum of game kinds that parcels each constant as its name string and rebuilds it
 * with valueOf.
 */
package fr.taltanix.domain.bet.data.model.bet

import android.os.Parcel
import android.os.Parcelable

enum class RenroVan : Parcelable {
    AMIGO, EURODREAMS, EUROMILLIONS, GRAND_LOTO, KENO, LOTO, SUPER_LOTO, CRESCENDO;

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Writing the name rather than the ordinal keeps parcels readable after constants are
        // reordered, but renaming a constant breaks reading.
        dest.writeString(name)
    }

    class RenroVanCreator : Parcelable.Creator<RenroVan> {
        override fun createFromParcel(source: Parcel): RenroVan = with(source) {
            // valueOf throws IllegalArgumentException for a name that matches no constant.
            valueOf(readString()!!)
        }

        override fun newArray(size: Int) = arrayOfNulls<RenroVan>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RenroVan> = RenroVanCreator()
    }
}
