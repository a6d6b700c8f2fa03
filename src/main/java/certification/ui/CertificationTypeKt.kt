/*
 * Maps a code-confirmation certification to an ADD-family label key, using the same day buckets as
 * the upload-document mapping but never looking at offer type.
 */
package certification.ui

import certification.CertificationStep as CertificationKind
import certification.CertificationCodeConf as CertificationType
import certification.LabelsLotoMapper
import certification.OfferActionType

internal fun CertificationType.toCertificationType(): LabelsLotoMapper {
    val codeValue = remainingDays.toInt()

    // Codes 1..31 are grouped by tens; any other value maps to the 0 variant.
    return when (step) {
        // CODE_CONF labels depend only on blocking reason and days; for example, 25 days with
        // BET_BLOCKING gives ADD30.
        CertificationKind.CODE_CONF ->
            when (blockingReason) {
                OfferActionType.CLOSE ->
                    if (codeValue in 1..10) LabelsLotoMapper.ADD10_CLOSE
                    else if (codeValue in 11..20) LabelsLotoMapper.ADD20_CLOSE
                    else if (codeValue in 21..31) LabelsLotoMapper.ADD30_CLOSE
                    else LabelsLotoMapper.ADD0_CLOSE

                OfferActionType.BET_BLOCKING ->
                    if (codeValue in 1..10) LabelsLotoMapper.ADD10
                    else if (codeValue in 11..20) LabelsLotoMapper.ADD20
                    else if (codeValue in 21..31) LabelsLotoMapper.ADD30
                    else LabelsLotoMapper.ADD0
            }

        // An upload-document step here always yields ADD0, whatever the days or reason.
        CertificationKind.UPLOAD_DOCUMENT -> LabelsLotoMapper.ADD0
    }
}
