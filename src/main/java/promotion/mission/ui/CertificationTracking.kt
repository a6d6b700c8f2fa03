/*
 * Maps a verification type to its tracking label: identity or address upload gives pi, address
 * code gives code, and any other type gives an empty string.
 */
package promotion.mission.ui

import app.mission.ui.VerificationType

fun VerificationType.trackingCertificationType(): String {
    return when (this) {
        VerificationType.IDENTITY,
        VerificationType.ADDRESS_UPLOAD_DOCUMENT,
        -> "pi"
        VerificationType.ADDRESS_CODE -> "code"
        else -> ""
    }
}
