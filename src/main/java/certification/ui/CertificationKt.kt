/*
 * Derives the display state of an upload-document certification: an optional status icon, plus a
 * LabelsLotoMapper label key chosen from offer type, blocking reason and remaining days. The key
 * returned by certificationType() is the input that the LabelsLotoMapper extensions use to pick
 * badge colors and strings.
 */
package certification.ui

import res.DrawableIds

import certification.CodeType as BackgroundType
import certification.CertificationUploadDocument as CertificationInfo
import certification.CertificationStep as CertificationKind
import certification.OfferType as DocumentType
import certification.LabelsLotoMapper
import certification.OfferActionType

internal fun CertificationInfo.certificationIcon(): Int? {
    return when {
        // INEX is checked first, so an INEX record gets its own icon even when it is closed or has
        // no days left.
        codeType == BackgroundType.INEX -> DrawableIds.certificationInex
        // Zero remaining days shows the closed icon even under BET_BLOCKING; every other case gets
        // no icon.
        blockingReason == OfferActionType.CLOSE || remainingDays.toInt() == 0 -> DrawableIds.certificationClosed
        else -> null
    }
}

internal fun CertificationInfo.certificationType(): LabelsLotoMapper {
    val codeValue = remainingDays.toInt()

    // Only UPLOAD_DOCUMENT with a BTH or ADD offer gets a graded label; any other step or offer
    // type falls back to BTH0.
    return when (step) {
        CertificationKind.UPLOAD_DOCUMENT -> {
            when (offerType) {
                DocumentType.BTH ->
                    when (blockingReason) {
                        // Days are bucketed as 1..10, 11..20 and 21..31. For example, 15 days with
                        // CLOSE gives BTH20_CLOSE, while 0, a negative value or anything above 31
                        // gives BTH0_CLOSE.
                        OfferActionType.CLOSE ->
                            if (codeValue in 1..10) LabelsLotoMapper.BTH10_CLOSE
                            else if (codeValue in 11..20) LabelsLotoMapper.BTH20_CLOSE
                            else if (codeValue in 21..31) LabelsLotoMapper.BTH30_CLOSE
                            else LabelsLotoMapper.BTH0_CLOSE

                        OfferActionType.BET_BLOCKING ->
                            if (codeValue in 1..10) LabelsLotoMapper.BTH10
                            else if (codeValue in 11..20) LabelsLotoMapper.BTH20
                            else if (codeValue in 21..31) LabelsLotoMapper.BTH30
                            else LabelsLotoMapper.BTH0
                    }

                DocumentType.ADD ->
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

                else -> LabelsLotoMapper.BTH0
            }
        }
        else -> LabelsLotoMapper.BTH0
    }
}
