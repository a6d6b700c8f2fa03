/*
 * Holds the immutable state of a bet being prepared: the bet itself, the bet preference, a
 * validity flag, a grid cap, a request UUID, and a set of in-progress, animation and click flags.
 * Changes are made by copying the data class rather than by mutating it. The object is sent
 * through a Parcel field by field, and every Boolean is stored as the Int 1 or 0. Because the
 * reader and the writer must use the same order, a field added or reordered in one of them must
 * change in the other too.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.utils.AndroidParcel

data class KNBetPreparationProxy(
    val bet: KNBetProxy = KNBetProxy(KNGameTypeEnum.UNKNOWN),
    val betPreference: KNBetPreferenceEnum = KNBetPreferenceEnum.ONLINE,
    val valid: Boolean = false,
    val maxGrids: Int = 0,
    val flashInProgress: Boolean = false,
    val flashMultipleInProgress: Boolean = false,
    val lastBetInProgress: Boolean = false,
    val betInProgress: Boolean = false,
    val betRequestInProgress: Boolean = false,
    val jalvaRelDeleteRequestInProgress: Boolean = false,
    val betRequestUUID: String = "",
    val shouldBeDisplayed: Boolean = false,
    val shouldAnimateFlash: Boolean = false,
    val animateScreen: Boolean = false,
    val animateButton: Boolean = false,
    val useMultichances: Boolean = false,
    val lastBetActionClicked: Boolean = false,
    val betValidateClicked: Boolean = false,
) : AndroidParcel {

    /**
     * Derived from bet when the object is built, so it always matches bet.gameType. Because it is
     * a body property, it is not part of equals, copy or the parcel, and each copy recomputes it
     * from the new bet.
     */
    val gameType = bet.gameType

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<KNBetPreparationProxy> = Creator()
    }

    class Creator : Parcelable.Creator<KNBetPreparationProxy> {
        /**
         * Reads the values in exactly the order writeToParcel writes them. The !! calls throw if
         * bet, betPreference or the UUID comes back null.
         */
        override fun createFromParcel(parcel: Parcel) = KNBetPreparationProxy(
            bet = parcel.readParcelable(KNBetPreparationProxy::class.java.classLoader)!!,
            betPreference = parcel.readParcelable(KNBetPreparationProxy::class.java.classLoader)!!,
            valid = parcel.readInt() != 0,
            maxGrids = parcel.readInt(),
            flashInProgress = parcel.readInt() != 0,
            flashMultipleInProgress = parcel.readInt() != 0,
            lastBetInProgress = parcel.readInt() != 0,
            betInProgress = parcel.readInt() != 0,
            betRequestInProgress = parcel.readInt() != 0,
            jalvaRelDeleteRequestInProgress = parcel.readInt() != 0,
            betRequestUUID = parcel.readString()!!,
            shouldBeDisplayed = parcel.readInt() != 0,
            shouldAnimateFlash = parcel.readInt() != 0,
            animateScreen = parcel.readInt() != 0,
            animateButton = parcel.readInt() != 0,
            useMultichances = parcel.readInt() != 0,
            lastBetActionClicked = parcel.readInt() != 0,
            betValidateClicked = parcel.readInt() != 0,
        )

        override fun newArray(size: Int) = arrayOfNulls<KNBetPreparationProxy?>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) = out.run {
        writeParcelable(bet, flags)
        writeParcelable(betPreference, flags)
        // A true flag is written as 1 and read back with != 0, so any non-zero Int decodes as
        // true.
        writeInt(if (valid) 1 else 0)
        writeInt(maxGrids)
        writeInt(if (flashInProgress) 1 else 0)
        writeInt(if (flashMultipleInProgress) 1 else 0)
        writeInt(if (lastBetInProgress) 1 else 0)
        writeInt(if (betInProgress) 1 else 0)
        writeInt(if (betRequestInProgress) 1 else 0)
        writeInt(if (jalvaRelDeleteRequestInProgress) 1 else 0)
        // betRequestUUID is non-null and defaults to an empty string, so readString()!! sees a
        // value whenever this writer produced the parcel.
        writeString(betRequestUUID)
        writeInt(if (shouldBeDisplayed) 1 else 0)
        writeInt(if (shouldAnimateFlash) 1 else 0)
        writeInt(if (animateScreen) 1 else 0)
        writeInt(if (animateButton) 1 else 0)
        writeInt(if (useMultichances) 1 else 0)
        writeInt(if (lastBetActionClicked) 1 else 0)
        writeInt(if (betValidateClicked) 1 else 0)
    }
}
