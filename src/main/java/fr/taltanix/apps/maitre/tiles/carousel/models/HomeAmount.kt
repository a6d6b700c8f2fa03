/*
 * Holds an amount with an optional prefix and suffix, and derives styled Spanned versions of them
 * through toDimmedSpanned. Only the three strings are parceled, and the spanned values are rebuilt
 * lazily after reading.
 */
package fr.taltanix.apps.maitre.tiles.carousel.models

import android.os.Parcel
import android.os.Parcelable
import android.text.Spanned
import text.toDimmedSpanned

class HomeAmount(
    val prefix: String?,
    val amount: String,
    val suffix: String?
): Parcelable {
    /**
     * Computed on first access and then cached. Null when prefix is null.
     */
    val prefixSpanned: Spanned? by lazy {
        prefix?.toDimmedSpanned()
    }

    val amountSpanned: Spanned? by lazy {
        amount.toDimmedSpanned()
    }

    val suffixSpanned: Spanned? by lazy {
        suffix?.toDimmedSpanned()
    }
    /**
     * Joins the parts with single spaces, adding a space only next to a part that exists. For
     * example, prefix "from", amount "12" and suffix null give "from 12", with no trailing space.
     */
    val fullSpanned: Spanned? by lazy {
        buildString {
            prefix?.let {
                append(it)
                append(' ')
            }
            append(amount)
            suffix?.let {
                append(' ')
                append(it)
            }
        }.toDimmedSpanned()
    }

    /**
     * amount is non-null, so the second string must be present. The !! throws if the parcel holds
     * null there.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readString()!!,
        parcel.readString()
    ) {
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(prefix)
        parcel.writeString(amount)
        parcel.writeString(suffix)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object {
        const val SPAN_LIMIT: Int = 8

        @JvmField
        val CREATOR = object : Parcelable.Creator<HomeAmount> {
            override fun createFromParcel(parcel: Parcel): HomeAmount {
                return HomeAmount(parcel)
            }

            override fun newArray(size: Int): Array<HomeAmount?> {
                return arrayOfNulls(size)
            }
        }
    }

}
