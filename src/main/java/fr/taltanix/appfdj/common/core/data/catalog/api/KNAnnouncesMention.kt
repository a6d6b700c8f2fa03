/*
 * Holds one announce mention read by kotlinx.serialization, with JSON key jackpotAmount filling
 * jackpot and missing keys taking the defaults, and carries it through an Android Parcel.
 * writeToParcel and Creator.createFromParcel handle value, text, obteVikText, then flagged
 * jackpot, then flagged reference, in one fixed order that both must keep.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.data.game.api.KNLegalMentionReferenceEnum
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
class KNAnnouncesMention(

    val value : String = "",

    val text : String = "",

    val obteVikText : String? = null,

    @SerialName(value = "jackpotAmount")
    val jackpot : List<KNAnnounceJackpotAmountMention>? = null,

    val reference: KNLegalMentionReferenceEnum? = null

) : AndroidParcel {


    /**
     * Compares the five fields; jackpot uses list equality, so the same entries in another order
     * make two instances unequal.
     */
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KNAnnouncesMention) return false

        if (value != other.value) return false
        if (text != other.text) return false
        if (obteVikText != other.obteVikText) return false
        if (jackpot != other.jackpot) return false
        if (reference != other.reference) return false

        return true
    }

    /**
     * Folds the fields in declaration order with multiplier 31, null adding 0, so instances equal
     * per equals always hash alike.
     */
    override fun hashCode(): Int {
        var result = value.hashCode()
        result = 31 * result + text.hashCode()
        result = 31 * result + (obteVikText?.hashCode() ?: 0)
        result = 31 * result + (jackpot?.hashCode() ?: 0)
        result = 31 * result + (reference?.hashCode() ?: 0)
        return result
    }

    override fun toString(): String {
        return "KNAnnouncesMention(value=$value, text=$text, obteVikText=$obteVikText, jackpot=$jackpot, reference=$reference)"
    }

    override fun describeContents(): Int = 0
    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(value)
        dest.writeString(text)
        dest.writeString(obteVikText)
        // A 0/1 flag marks a null list; two entries write 1, 2, then each entry in order.
        if (jackpot == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            dest.writeInt(jackpot.size)
            jackpot.forEach { it.writeToParcel(dest, flags) }
        }
        if (reference == null) {
            dest.writeInt(0)
        } else {
            dest.writeInt(1)
            // The constant's name is stored so the reader can rebuild it with valueOf.
            dest.writeString(reference.name)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNAnnouncesMention> = Creator()
    }

    class Creator : Parcelable.Creator<KNAnnouncesMention> {
        override fun createFromParcel(source: Parcel): KNAnnouncesMention {
            // writeToParcel always writes these as non-null strings; a null here throws.
            val value = source.readString()!!
            val text = source.readString()!!
            val obteVikText = source.readString()
            val jackpot = if (source.readInt() == 0) null else KNAnnounceJackpotAmountMention.CREATOR.let {
                val size = source.readInt()
                ArrayList<KNAnnounceJackpotAmountMention>(size).apply {
                    repeat(size) {
                        // Index it equals the current size, so entries are appended in parcel
                        // order.
                        add(it, KNAnnounceJackpotAmountMention.CREATOR.createFromParcel(source))
                    }
                }
            }
            // valueOf throws if the stored name matches no constant.
            val reference = if (source.readInt() == 0) null else KNLegalMentionReferenceEnum.valueOf(source.readString()!!)
            return KNAnnouncesMention(value, text, obteVikText, jackpot, reference)
        }

        override fun newArray(size: Int): Array<KNAnnouncesMention?> {
            return arrayOfNulls(size)
        }

    }

}
