/*
 * Converts remote certification models into domain certification types through small extension
 * functions. toStates builds the overall states from up to three optional parts: a code
 * confirmation and two upload documents, one for the BTH offer and one for ADD. The
 * code-confirmation and upload-document mappers share the same step and blocking-reason
 * converters, so a change to either converter affects both.
 */
package app.certification.mapping

import gamestate.AccountAction
import gamestate.ActionType
import gamestate.DataStatus
import gamestate.UploadStep
import fr.taltanix.domain.legacy.data.model.certification.remote.CertificationCodeConfRemoteModel
import fr.taltanix.domain.legacy.data.model.certification.remote.CertificationStatesRemoteModel
import fr.taltanix.domain.legacy.data.model.certification.remote.CertificationUploadDocumentRemoteModel
import certification.CertificationCodeConf
import certification.CertificationStates
import certification.CertificationStep
import certification.CertificationUploadDocument
import certification.CodeType
import certification.OfferActionType
import certification.OfferType

fun CertificationCodeConfRemoteModel.toDomain() = CertificationCodeConf(
    step = type.toStep(),
    remainingDays = remainingDays,
    blockingReason = sanction.toBlockingReason(),
    pinSendDate = pinSendDate
)

fun UploadStep.toStep() = when (this) {
    UploadStep.CODE_CONF -> CertificationStep.CODE_CONF
    UploadStep.UPLOAD_DOCUMENT -> CertificationStep.UPLOAD_DOCUMENT
}

/**
 * Only INEX keeps its own code type; NONE and every other status fall back to CodeType.NONE.
 */
fun DataStatus.toCodeType() = when (this) {
    DataStatus.INEX -> CodeType.INEX
    DataStatus.NONE -> CodeType.NONE
    else -> CodeType.NONE
}

fun ActionType.toOfferType() = when (this) {
    ActionType.BTH -> OfferType.BTH
    ActionType.ADD -> OfferType.ADD
    ActionType.BAN -> OfferType.BAN
}

fun AccountAction.toBlockingReason() = when (this) {
    AccountAction.CLOSE -> OfferActionType.CLOSE
    AccountAction.BET_BLOCKING -> OfferActionType.BET_BLOCKING
}

/**
 * Each part is converted only when it is present, and an absent part stays null rather than
 * failing.
 */
fun CertificationStatesRemoteModel.toStates() = CertificationStates(
    certificationCodeConf = codeConf?.toDomain(),
    certificationUploadDocumentBTH = bth?.toUploadDocument(),
    certificationUploadDocumentADD = add?.toUploadDocument()
)

fun CertificationUploadDocumentRemoteModel.toUploadDocument() = CertificationUploadDocument(
    step = type.toStep(),
    offerType = documentType.toOfferType(),
    remainingDays = remainingDays,
    blockingReason = sanction.toBlockingReason(),
    codeType = controlReason.toCodeType()
)
