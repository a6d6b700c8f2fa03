/*
 * Holds the games configuration as a serializable value that can also be written to an Android
 * Parcel, delegating all parceling to the games object.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.serialization.Serializable

@Serializable
data class KNConfigWrapper(
    val games: KNGamesConfig = KNGamesConfig()
) : AndroidParcel {

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // The wrapper writes nothing of its own, so createFromParcel must read the games fields
        // back through the games creator from the same position.
        games.writeToParcel(out, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNConfigWrapper> = Creator()
    }

    class Creator : Parcelable.Creator<KNConfigWrapper> {

        override fun createFromParcel(parcel: Parcel) = KNConfigWrapper(
            KNGamesConfig.CREATOR.createFromParcel(parcel)
        )

        override fun newArray(size: Int): Array<KNConfigWrapper?> = arrayOfNulls(size)
    }
}
