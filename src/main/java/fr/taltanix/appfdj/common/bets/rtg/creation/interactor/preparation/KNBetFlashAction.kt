/*
 * Defines the three actions the flash bet interactor handles: start, pick a ball, and confirm.
 * Each action can be written to and rebuilt from an Android Parcel. The two singleton actions
 * write a placeholder int and return the same object when read back. The selection action carries
 * its ball.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetBallProxy
import fr.taltanix.appfdj.common.core.model.common.KNAction

sealed class KNBetFlashAction : KNAction {

    object KNInit : KNBetFlashAction(), Parcelable {
        @JvmField
        val CREATOR: Parcelable.Creator<KNInit> = Creator()

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            // Writes a single int only so the parcel is not empty; the creator reads it back so
            // the read position stays in step.
            parcel.writeInt(1)
        }

        class Creator : Parcelable.Creator<KNInit> {
            override fun createFromParcel(parcel: Parcel): KNInit {
                parcel.readInt()
                // Returns the existing object instead of a new instance, so the singleton stays
                // unique after unparcelling.
                return KNInit
            }

            override fun newArray(size: Int): Array<KNInit?> = arrayOfNulls(size)
        }
    }

    data class KNSelect(val ball: KNBetBallProxy) : KNBetFlashAction() {
        override fun describeContents(): Int = 0

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeParcelable(ball, flags)
        }

        override fun toString(): String = "KNSelect(ball=$ball)"

        companion object CREATOR : Parcelable.Creator<KNSelect> {
            override fun createFromParcel(parcel: Parcel): KNSelect =
                KNSelect(parcel.readParcelable<KNBetBallProxy>(KNSelect::class.java.classLoader)!!)
            override fun newArray(size: Int): Array<KNSelect?> = arrayOfNulls(size)
        }
    }

    object KNPlay : KNBetFlashAction(), Parcelable {
        @JvmField
        val CREATOR: Parcelable.Creator<KNPlay> = Creator()

        override fun describeContents(): Int = 0
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeInt(1)
        }

        class Creator : Parcelable.Creator<KNPlay> {
            override fun createFromParcel(parcel: Parcel): KNPlay {
                parcel.readInt()
                return KNPlay
            }

            override fun newArray(size: Int): Array<KNPlay?> = arrayOfNulls(size)
        }
    }
}
