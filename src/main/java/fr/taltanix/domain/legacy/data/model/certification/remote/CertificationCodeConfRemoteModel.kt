/*
 * Carries the certification state for a confirmation-code step and flattens it into a Parcel field
 * by field. writeToParcel stores enums by name, booleans as 1 or 0 ints and dates as Serializable
 * values. createFromParcel reads the same eight values in the same order, so adding or moving a
 * field means changing both methods together.
 */
package fr.taltanix.domain.legacy.data.model.certification.remote

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

import gamestate.AccountAction
import gamestate.UploadStep

data class CertificationCodeConfRemoteModel(val type: UploadStep,
                                            val mandatory: Boolean,
                                            val remainingDays: String,
                                            val offerCode: String,
                                            val expirationTime: Date,
                                            val sanction: AccountAction,
                                            val isRenewal: Boolean,
                                            val pinSendDate: Date) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CertificationCodeConfRemoteModel> {
        override fun createFromParcel(parcel: Parcel): CertificationCodeConfRemoteModel {
            // Arguments follow the constructor order, which matches the write order. A name that
            // matches no constant makes valueOf throw IllegalArgumentException, and a null string
            // fails at the !! check.
            return CertificationCodeConfRemoteModel(UploadStep.valueOf(parcel.readString()!!), parcel.readInt() != 0, parcel.readString()!!, parcel.readString()!!,
                    parcel.readSerializable() as Date, AccountAction.valueOf(parcel.readString()!!), parcel.readInt() != 0,
                    parcel.readSerializable() as Date)
        }

        override fun newArray(size: Int) = arrayOfNulls<CertificationCodeConfRemoteModel>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeInt(if (mandatory) 1 else 0)
        dest.writeString(remainingDays)
        dest.writeString(offerCode)
        dest.writeSerializable(expirationTime)
        dest.writeString(sanction.name)
        dest.writeInt(if (isRenewal) 1 else 0)
        dest.writeSerializable(pinSendDate)
    }
}
