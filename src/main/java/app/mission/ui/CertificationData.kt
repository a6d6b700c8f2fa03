package app.mission.ui

import app.certification.CertificationType
import app.certification.DocumentType
import app.certification.OfferActionType

/**
 * remainingDays is kept as a String rather than a number, and documentType may be null.
 */
data class CertificationData(
    val type: CertificationType,
    val remainingDays: String,
    val sanction: OfferActionType,
    val documentType: DocumentType?,
): SealedUiModel()
