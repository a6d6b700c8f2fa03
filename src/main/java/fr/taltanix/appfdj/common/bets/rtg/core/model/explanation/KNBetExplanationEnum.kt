/*
 * Lists every explanation popup a bet screen can request, and makes each constant Parcelable by
 * writing only its name. KNBetExplanationHelper.getExplanation maps each constant to a page
 * through an exhaustive when.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model.explanation

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.model.common.KNExplanationEnum

/**
 * List of supported explanations
 * - ABO_PERIOD: Popup d'explications pour l'abonnement sur la période
 * - ABO_DURATION: Popup d'explications pour l'abonnement sur la durée
 */
enum class KNBetExplanationEnum: KNExplanationEnum, Parcelable {
    /**
     * Adding a constant needs a matching branch in KNBetExplanationHelper.getExplanation, whose
     * when has no else branch and stops compiling otherwise.
     */
    STAR_PLUS,
    SECOND_DRAW,
    MULTIPLIER,
    MY_MILLION,
    MY_MILLION_MULTICHANCES,
    ABO_PERIOD,
    ABO_DURATION,
    RAFFLE,
    RAFFLE_MULTICHANCES,
    MULTIPLE,
    ABO_PLUS,
    MULTICHANCES,
    MULTICHANCES_HOW_IT_WORKS,
    JOKER_PLUS,
    GROUP_GAME,
    CAPPED_GRIDS,
    SHAKE_N_FLASH;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR: Parcelable.Creator<KNBetExplanationEnum> {
        /**
         * Reads back the name written by writeToParcel. A null string fails at !!, and a name that
         * matches no constant makes valueOf throw IllegalArgumentException.
         */
        override fun createFromParcel(parcel: Parcel): KNBetExplanationEnum
            = KNBetExplanationEnum.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<KNBetExplanationEnum?> {
            return arrayOfNulls(size)
        }

    }
}
