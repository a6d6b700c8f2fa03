/*
 * Carries one game line of a summary, made of a name, an optional code, an amount and an optional
 * option, as a Parcelable. writeToParcel and the creator use the same four-string order, and
 * JokerPlusSummaryModel reuses both to nest these lines inside its own parcel.
 */
package fr.taltanix.apps.maitre.bet.model.jokerplus

import android.os.Parcel
import android.os.Parcelable

data class JokerPlusGameRecapModel(
        val name: String,
        val code: String?,
        val amount: String,
        val option: String?) : Parcelable {

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<JokerPlusGameRecapModel> = GameRecapModelCreator()
    }

    /**
     * The creator is exposed through the CREATOR field above so that both Android and the summary
     * model can rebuild instances.
     */
    class GameRecapModelCreator : Parcelable.Creator<JokerPlusGameRecapModel> {

        override fun createFromParcel(parcel: Parcel): JokerPlusGameRecapModel {
            // Reads the strings in the order writeToParcel writes them. A null name or amount in
            // the parcel makes the !! throw NullPointerException.
            return JokerPlusGameRecapModel(parcel.readString()!!, parcel.readString(), parcel.readString()!!, parcel.readString())
        }

        override fun newArray(size: Int): Array<JokerPlusGameRecapModel?> {
            return arrayOfNulls(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
        out.writeString(code)
        out.writeString(amount)
        out.writeString(option)
    }
}
