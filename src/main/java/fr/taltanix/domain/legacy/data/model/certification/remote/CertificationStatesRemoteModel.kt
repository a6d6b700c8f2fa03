/*
 * Groups up to three optional certification states read from the CODE_CONF, UPLOAD_DOCUMENT_BTH
 * and UPLOAD_DOCUMENT_ADD JSON keys, any of which may be null. Parceling delegates to each nested
 * model's own writeToParcel and CREATOR, with a presence int written before each slot.
 */
package fr.taltanix.domain.legacy.data.model.certification.remote

import android.os.Parcel
import android.os.Parcelable

import com.fasterxml.jackson.annotation.JsonProperty

data class CertificationStatesRemoteModel(@param:JsonProperty("CODE_CONF") val codeConf: CertificationCodeConfRemoteModel?,
                                          @param:JsonProperty("UPLOAD_DOCUMENT_BTH") val bth: CertificationUploadDocumentRemoteModel?,
                                          @param:JsonProperty("UPLOAD_DOCUMENT_ADD") val add: CertificationUploadDocumentRemoteModel?) : Parcelable {
    companion object CREATOR : Parcelable.Creator<CertificationStatesRemoteModel> {
        override fun createFromParcel(parcel: Parcel): CertificationStatesRemoteModel {
            // Slots are read in writing order: codeConf, bth, add. If only bth is set, the parcel
            // holds 0, 1, bth's fields, 0, so the first and last reads yield null.
            return CertificationStatesRemoteModel(
                    if (parcel.readInt() == 0) null else CertificationCodeConfRemoteModel.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else CertificationUploadDocumentRemoteModel.createFromParcel(parcel),
                    if (parcel.readInt() == 0) null else CertificationUploadDocumentRemoteModel.createFromParcel(parcel)
            )
        }

        override fun newArray(size: Int) = arrayOfNulls<CertificationStatesRemoteModel>(size)
    }

    override fun describeContents() = 0

    // Each nested model is preceded by a marker: 1 when present, 0 when null.
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Inside run the nested model is the receiver, so the writeToParcel call is the nested
        // model's own. The block yields Unit, which is never null, so the elvis branch runs only
        // when the field itself is null.
        codeConf?.run {
            dest.writeInt(1)
            writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        bth?.run {
            dest.writeInt(1)
            writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
        add?.run {
            dest.writeInt(1)
            writeToParcel(dest, flags)
        } ?: dest.writeInt(0)
    }
}
