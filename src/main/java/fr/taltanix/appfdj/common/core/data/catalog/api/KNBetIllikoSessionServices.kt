/*
 * Holds four optional session strings that can be carried through kotlinx.serialization or an
 * Android Parcel. writeToParcel and Creator.createFromParcel must handle the fields in the same
 * order. equals, hashCode and toString each cover all four fields.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable

import kotlinx.serialization.Serializable

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

@Serializable
class KNBetIllikoSessionServices(

    val authorizeSession: String? = null,
    val sessionState: String? = null,
    val sessionStart: String? = null,
    val presto: String? = null,

) : AndroidParcel {

    companion object {
        /**
         * JvmField exposes CREATOR as a static field, which is where the Android Parcelable
         * machinery looks for it.
         */
        @JvmField
        @Suppress("unused")
        val CREATOR: Parcelable.Creator<KNBetIllikoSessionServices> = Creator()
    }

    class Creator : Parcelable.Creator<KNBetIllikoSessionServices> {
        /**
         * Reads the fields in the same order writeToParcel writes them; reordering either side
         * would put values into the wrong fields.
         */
        override fun createFromParcel(parcel: Parcel): KNBetIllikoSessionServices {
            return KNBetIllikoSessionServices(
                authorizeSession = parcel.readString(),
                sessionState = parcel.readString(),
                sessionStart = parcel.readString(),
                presto = parcel.readString()
            )
        }

        override fun newArray(size: Int): Array<KNBetIllikoSessionServices?> {
            return arrayOfNulls(size)
        }
    }

    /**
     * Zero means the parcel contents include no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is KNBetIllikoSessionServices) return false

        if (authorizeSession != other.authorizeSession) return false
        if (sessionState != other.sessionState) return false
        if (sessionStart != other.sessionStart) return false
        if (presto != other.presto) return false

        return true
    }

    override fun hashCode(): Int {
        // On a null field, Kotlin's nullable hashCode gives 0, so an instance with all four fields
        // null hashes to 0.
        var result = authorizeSession.hashCode()
        result = 31 * result + sessionState.hashCode()
        result = 31 * result + sessionStart.hashCode()
        result = 31 * result + presto.hashCode()
        return result
    }

    override fun toString(): String {
        return "KNBetIllikoSessionServices(authorizeSession=$authorizeSession, sessionState=$sessionState" +
                ", sessionStart=$sessionStart, presto=$presto)"
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(authorizeSession)
        parcel.writeString(sessionState)
        parcel.writeString(sessionStart)
        parcel.writeString(presto)
    }

}
