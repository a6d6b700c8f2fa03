/*
 * Carries the certification state for a document-upload step, including the control outcome and
 * its reason, and flattens it into a Parcel field by field. CertificationStatesRemoteModel nests
 * it and writes a presence marker before calling writeToParcel here. Enums travel as their names,
 * booleans as 1 or 0 ints and dates as Serializable values. createFromParcel must read the eleven
 * values in exactly the order writeToParcel wrote them.
 */
package fr.taltanix.domain.legacy.data.model.certification.remote

import android.os.Parcel
import android.os.Parcelable

import java.util.Date

import gamestate.ActionType
import gamestate.AccountAction
import gamestate.DataStatus
import gamestate.NominalStatus
import gamestate.UploadStep

data class CertificationUploadDocumentRemoteModel(val type: UploadStep,
                                                  val mandatory: Boolean,
                                                  val documentType: ActionType,
                                                  val remainingDays: String,
                                                  val offerCode: String,
                                                  val expirationTime: Date,
                                                  val sanction: AccountAction,
                                                  val controlStateType: NominalStatus,
                                                  val controlDate: Date,
                                                  val controlReason: DataStatus,
                                                  val renewal: Boolean) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CertificationUploadDocumentRemoteModel> {
        override fun createFromParcel(parcel: Parcel): CertificationUploadDocumentRemoteModel {
            // The reading order is type, mandatory, documentType, remainingDays, offerCode,
            // expirationTime, sanction, controlStateType, controlDate, controlReason, renewal. A
            // mismatch shifts every later value, so a valueOf call or a Date cast then reads the
            // wrong data.
            return CertificationUploadDocumentRemoteModel(UploadStep.valueOf(parcel.readString()!!), parcel.readInt() != 0, ActionType.valueOf(parcel.readString()!!), parcel.readString()!!,
                    parcel.readString()!!, parcel.readSerializable() as Date, AccountAction.valueOf(parcel.readString()!!), NominalStatus.valueOf(parcel.readString()!!),
                    parcel.readSerializable() as Date, DataStatus.valueOf(parcel.readString()!!), parcel.readInt() != 0)
        }

        override fun newArray(size: Int) = arrayOfNulls<CertificationUploadDocumentRemoteModel>(size)
    }

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) {
        dest.writeString(type.name)
        dest.writeInt(if (mandatory) 1 else 0)
        dest.writeString(documentType.name)
        dest.writeString(remainingDays)
        dest.writeString(offerCode)
        dest.writeSerializable(expirationTime)
        dest.writeString(sanction.name)
        dest.writeString(controlStateType.name)
        dest.writeSerializable(controlDate)
        dest.writeString(controlReason.name)
        // Any nonzero int reads back as true, so only the 0 written for false restores false.
        dest.writeInt(if (renewal) 1 else 0)
    }
}
