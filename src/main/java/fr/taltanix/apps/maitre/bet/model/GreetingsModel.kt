/*
 * Carries a draw date and a greeting as two strings across a Parcel, written as drawDate then
 * greeting and read back in that same order; the `!!` makes a missing string throw instead of
 * yielding null.
 */
package fr.taltanix.apps.maitre.bet.model

import android.os.Parcel
import android.os.Parcelable

class GreetingsModel(
    val drawDate: String,
    val greeting: String
) : Parcelable {

    companion object {
        @JvmField
        val CREATOR = object : Parcelable.Creator<GreetingsModel> {
            override fun createFromParcel(parcel: Parcel) =
                GreetingsModel(parcel.readString()!!, parcel.readString()!!)

            override fun newArray(size: Int) = arrayOfNulls<GreetingsModel>(size)
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(drawDate)
        parcel.writeString(greeting)
    }
}
