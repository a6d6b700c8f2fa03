/*
 * Carries eight string labels for draw mentions. kotlinx.serialization decodes them, and any
 * missing field defaults to an empty string. The object also travels between Android components
 * through a Parcel. writeToParcel writes the fields in declaration order, and
 * Creator.createFromParcel reads them back in that same order, so adding, removing or reordering a
 * field means changing both lists together.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.Serializable

@Serializable
data class KNDrawsMention(
    val cristalNumber: String = "",
    val result: String = "",
    val resultAmigo: String = "",
    val groupGame: String = "",
    val myMillion: String = "",
    val raffleEuromillions: String = "",
    val promoLoto: String = "",
    val raffleGame: String = ""
): AndroidParcel {
    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNDrawsMention> = Creator()
    }

    class Creator : Parcelable.Creator<KNDrawsMention> {
        override fun createFromParcel(parcel: Parcel): KNDrawsMention {
            // Each !! throws on a null string instead of filling a non-null field with null.
            return KNDrawsMention(
                cristalNumber = parcel.readString()!!,
                result = parcel.readString()!!,
                resultAmigo = parcel.readString()!!,
                groupGame = parcel.readString()!!,
                myMillion = parcel.readString()!!,
                raffleEuromillions = parcel.readString()!!,
                promoLoto = parcel.readString()!!,
                raffleGame = parcel.readString()!!
            )
        }

        override fun newArray(size: Int): Array<KNDrawsMention?> {
            return arrayOfNulls(size)
        }
    }
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(cristalNumber)
        parcel.writeString(result)
        parcel.writeString(resultAmigo)
        parcel.writeString(groupGame)
        parcel.writeString(myMillion)
        parcel.writeString(raffleEuromillions)
        parcel.writeString(promoLoto)
        parcel.writeString(raffleGame)
    }

}
