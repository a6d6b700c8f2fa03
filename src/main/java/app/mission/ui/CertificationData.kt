/*
 * Bundles a certification step, remaining days kept as a String, a sanction action and an optional
 * document type into one UI model.
 */
package app.mission.ui

import certification.CertificationStep as CertificationType
import certification.OfferType as DocumentType
import certification.OfferActionType

/**
 * CertificationType and DocumentType are import aliases for CertificationStep and OfferType.
 */
data class CertificationData(
    val type: CertificationType,
    val remainingDays: String,
    val sanction: OfferActionType,
    val documentType: DocumentType?,
): SealedUiModel()
