package promotion.mission.ui

import app.document.ConfirmationType
import app.document.DocumentKind

fun ConfirmationType.documentLabel(documentType: DocumentKind?): String = when (this) {
    ConfirmationType.UPLOAD_DOCUMENT -> when (documentType) {
        DocumentKind.BTH -> "pi"
        DocumentKind.ADD -> "adresse"
        // BAN and a missing kind get an empty label.
        DocumentKind.BAN -> ""
        null -> ""
    }
    ConfirmationType.CODE_CONF -> "code"
}
