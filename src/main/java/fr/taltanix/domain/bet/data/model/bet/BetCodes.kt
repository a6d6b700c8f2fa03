/*
 * Holds a declared code count and a list of codes, and parcels the count, then the list size, then
 * each code through writeValue, which tags each value with its type so that readValue can rebuild
 * it.
 */
package fr.taltanix.domain.bet.data.model.bet

import android.os.Parcel
import android.os.Parcelable

/**
 * Codes associated with a bet
 *
 * @property nbCodes number of codes of the bet
 * @property codes codes associated with the bet
 */
data class BetCodes<T : Code>(
    val nbCodes: Int = 0,
    val codes: List<T> = emptyList()
) : Parcelable {
    constructor(parcel: Parcel) : this(
        nbCodes = parcel.readInt(),
        codes = parcel.readInt().let { size ->
            ArrayList<T>(size).apply {
                repeat(size) {
                    // Elements are rebuilt with this class's loader and cast to T unchecked;
                    // because of erasure the cast cannot fail here, and CREATOR always yields
                    // BetCodes<Code>.
                    val value = parcel.readValue(BetCodes::class.java.classLoader)
                    @Suppress("UNCHECKED_CAST")
                    add(value as T)
                }
            }
        },
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(nbCodes)
        parcel.writeInt(codes.size)
        codes.forEach {
            parcel.writeValue(it)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BetCodes<*>> {
        override fun createFromParcel(parcel: Parcel): BetCodes<*> {
            return BetCodes<Code>(parcel)
        }

        override fun newArray(size: Int): Array<BetCodes<*>?> {
            return arrayOfNulls(size)
        }
    }
}
