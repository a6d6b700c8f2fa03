/*
 * Names the images an explanation page can embed through KNImageModel, for example ABO_PERIOD in
 * the subscription period pages. Parceling writes only the constant's name, and createFromParcel
 * restores it with valueOf, so a missing or unknown name fails on read.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.model.explanation

import android.os.Parcel
import android.os.Parcelable
import fr.taltanix.appfdj.common.core.model.common.KNExplanationImageEnum

enum class KNBetExplanationImageEnum: KNExplanationImageEnum, Parcelable {
    ABO_PERIOD,
    MULTIPLE,
    MULTICHANCES_PACKS,
    MULTICHANCES_PARTS,
    MULTICHANCES_SELECTION,
    SHAKE_N_FLASH_MOBILE,
    SHAKE_N_FLASH_TABLET;

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(name)
    }

    companion object CREATOR: Parcelable.Creator<KNBetExplanationImageEnum> {
        override fun createFromParcel(parcel: Parcel): KNBetExplanationImageEnum
                = KNBetExplanationImageEnum.valueOf(parcel.readString()!!)

        override fun newArray(size: Int): Array<KNBetExplanationImageEnum?> {
            return arrayOfNulls(size)
        }

    }
}
