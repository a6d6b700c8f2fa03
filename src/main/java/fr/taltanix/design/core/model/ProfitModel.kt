/*
 * Holds an optional label with a profit flag and carries it through Android Parcels. writeToParcel
 * writes the label with TextUtils and then the flag as an int, and CREATOR reads them back in that
 * same order.
 */
package fr.taltanix.design.core.model

import android.os.Parcel
import android.os.Parcelable
import android.text.TextUtils

class ProfitModel(
    val label: CharSequence?,
    val hasProfit: Boolean
) : Parcelable {

    override fun writeToParcel(out: Parcel, flags: Int) {
        // TextUtils writes a CharSequence along with its styling spans. CHAR_SEQUENCE_CREATOR
        // reads it back before the flag, so swapping the order would misread both fields.
        TextUtils.writeToParcel(label, out, flags)
        out.writeInt(if (hasProfit) 1 else 0)
    }

    override fun describeContents(): Int = 0

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<ProfitModel> = object : Parcelable.Creator<ProfitModel> {

            override fun createFromParcel(parcel: Parcel) = ProfitModel(
                label = TextUtils.CHAR_SEQUENCE_CREATOR.createFromParcel(parcel),
                hasProfit = parcel.readInt() != 0
            )

            override fun newArray(size: Int): Array<ProfitModel?> = arrayOfNulls(size)
        }
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is ProfitModel) return false

        if (label != other.label) return false
        if (hasProfit != other.hasProfit) return false

        return true
    }

    override fun hashCode(): Int {
        // A null label hashes as 0, so a null label with true gives 31 * 0 + true.hashCode(), in
        // line with equals.
        var result = label?.hashCode() ?: 0
        result = 31 * result + hasProfit.hashCode()
        return result
    }

    override fun toString(): String {
        return "ProfitModel(label=$label, hasProfit=$hasProfit)"
    }
}
