/*
 * Holds fifteen optional text values that can be decoded with kotlinx.serialization and passed
 * through an Android Parcel. writeToParcel writes every field in declaration order, and CREATOR
 * reads them back one by one straight into the constructor. The write order, the read sequence and
 * the constructor's parameter order must therefore stay aligned, so adding, removing or reordering
 * a field means changing all three together.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.Serializable

@Serializable
data class KNRules(
    val gameAddiction: String? = null,
    val anj: String? = null,
    val arjel: String? = null,
    val fdj: String? = null,
    val loto: String? = null,
    val euromillions: String? = null,
    val eurodreams: String? = null,
    val crescendo: String? = null,
    val joker: String? = null,
    val keno: String? = null,
    val amigo: String? = null,
    val bingo: String? = null,
    val qod: String? = null,
    val qvgdm: String? = null,
    val abo: String? = null,
) : AndroidParcel {
    /**
     * Returns 0 because no field holds a file descriptor.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Parcel.writeString accepts null, so an absent value comes back as null when read.
        dest.writeString(gameAddiction)
        dest.writeString(anj)
        dest.writeString(arjel)
        dest.writeString(fdj)
        dest.writeString(loto)
        dest.writeString(euromillions)
        dest.writeString(eurodreams)
        dest.writeString(crescendo)
        dest.writeString(joker)
        dest.writeString(keno)
        dest.writeString(amigo)
        dest.writeString(bingo)
        dest.writeString(qod)
        dest.writeString(qvgdm)
        dest.writeString(abo)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<KNRules> = object : Parcelable.Creator<KNRules> {
            override fun createFromParcel(source: Parcel): KNRules {
                // Arguments are positional: the nth readString fills the nth constructor
                // parameter, matching the nth write above.
                return KNRules(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString()
                )
            }

            override fun newArray(size: Int): Array<KNRules?> {
                // Every slot of the array starts as null.
                return arrayOfNulls(size)
            }
        }
    }
}
