/*
 * Builds a certification's tracking document label. An upload gives pi for BTH, adresse for ADD,
 * and an empty string for BAN or no type. A code confirmation gives code.
 */
package promotion.mission.ui

import certification.CertificationStep as ConfirmationType
import certification.OfferType as DocumentKind

fun ConfirmationType.documentLabel(documentType: DocumentKind?): String = when (this) {
    ConfirmationType.UPLOAD_DOCUMENT -> when (documentType) {
        DocumentKind.BTH -> "pi"
        DocumentKind.ADD -> "adresse"
        DocumentKind.BAN -> ""
        null -> ""
    }
    ConfirmationType.CODE_CONF -> "code"
}
