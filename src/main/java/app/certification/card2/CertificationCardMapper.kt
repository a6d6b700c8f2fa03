/*
 * Turns certification states into up to two chip UI models. buildCards maps the
 * certificationUploadDocumentBTH state into a chip inline. It then adds a second chip from either
 * the certificationUploadDocumentADD state or the certificationCodeConf state, chosen by a feature
 * flag, and buildCard holds the shared mapping for that second chip. In both paths an isInex
 * control reason gives a chip a generic look: no day-left text, a light background, a dark icon,
 * and title and description taken from resource ids tied to the offer type.
 */
package app.certification.card2

import android.content.Context
import app.banner.TextUIModel
import app.ext2.toTextColorValue
import app.game.config.IsJDOMEnabledUseCase
import app.mission.ui.CertificationData
import app.mission.ui.ChipUiModel
import app.theme2.ColorPalette
import app.theme2.PrimaryThemedColors
import app.theme2.ThemedColor
import res.DrawableIds
import certification.CertificationStep as CertificationComponentType
import certification.OfferType as CertificationDocumentType
import certification.CertificationStates
import certification.LabelsLotoMapper as CertificationType
import certification.CodeType as ControlReason
import certification.OfferActionType
import certification.ui.certificationIcon
import certification.ui.certificationType
import certification.ui.dayLeftBackground
import certification.ui.dayLeftText
import certification.ui.dayLeftTextColor
import certification.ui.descriptionText
import certification.ui.documentIconId
import certification.ui.documentTitleId
import certification.ui.iconColor
import certification.ui.isInex
import certification.ui.title
import certification.ui.toCertificationType

/**
 * The Context resolves resource ids into strings and feeds the day-left and description texts;
 * isJDOMEnabledUseCase is invoked on every buildCards call to pick the source of the second chip.
 */
class CertificationCardMapper(
    private val context: Context,
    private val isJDOMEnabledUseCase: IsJDOMEnabledUseCase,
) {
    /**
     * Returns zero, one or two chips in a fixed order: the certificationUploadDocumentBTH chip
     * first when that state is present, then the second chip when one of its sources applies.
     */
    fun buildCards(certificationWrapper: CertificationStates): List<ChipUiModel.CertificationUiModel> {
        val chips = mutableListOf<ChipUiModel.CertificationUiModel>()

        certificationWrapper.certificationUploadDocumentBTH?.let {
            val documentDeadlineDay = it.remainingDays.toInt()
            val certificationType = it.certificationType()
            val cardIcon = it.certificationIcon()
            val isGenericPopUp = it.codeType.isInex

            // An icon replaces the numeric count: when certificationIcon() yields an id the count
            // is null, otherwise a deadline of 4 days becomes the text "4".
            val cardDays = if (cardIcon != null) null else documentDeadlineDay.toString().toTextColorValue()
            val cardDaysLeft = if (isGenericPopUp) null else certificationType.dayLeftText(context, documentDeadlineDay).toTextColorValue()

            val cardBackgroundThemedColor = if (isGenericPopUp)
                PrimaryThemedColors.Instance.light
            else
                certificationType.dayLeftBackground()

            val cardDaysTextThemedColor = certificationType.dayLeftTextColor()

            // For a generic pop-up, a missing title resource id falls back to an empty string
            // instead of dropping the title.
            val cardTitle = if (isGenericPopUp)
                (it.codeType.documentTitleId(it.offerType)?.let { id -> context.getString(id) } ?: "").toTextColorValue()
            else
                TextUIModel.Res.FormattedRes(certificationType.title())
            val cardDescription = if (isGenericPopUp)
                (it.codeType.documentIconId(it.offerType)?.let { id -> context.getString(id) } ?: "").toTextColorValue()
            else
                certificationType.descriptionText(context, documentDeadlineDay).toTextColorValue()
            // Outside the generic case the icon colour comes from certificationType here, whereas
            // buildCard uses white for its non-generic cards.
            val cardIconColor = if (isGenericPopUp) PrimaryThemedColors.Instance.dark else certificationType.iconColor()

            // Inside this let, it refers to the new CertificationData and shadows the
            // upload-document state used above; the finished model is then appended to chips.
            CertificationData(
                type = it.step,
                remainingDays = it.remainingDays,
                sanction = it.blockingReason,
                documentType = it.offerType
            ).let {
                ChipUiModel.CertificationUiModel(
                    isChipVisible = true,
                    remainingDaysCount = cardDays,
                    remainingDaysDescription = cardDaysLeft,
                    remainingDaysBackgroundColor = cardBackgroundThemedColor,
                    remainingDaysTextColor = cardDaysTextThemedColor,
                    title = cardTitle,
                    description = cardDescription,
                    icon = cardIcon,
                    iconColor = cardIconColor,
                    certificationData = it

                )
            }.let(chips::add)
        }

        val jDocumentState = certificationWrapper.certificationUploadDocumentADD
        val fallbackState = certificationWrapper.certificationCodeConf
        // The ADD state is used only when isJDOMEnabledUseCase returns true and the state is
        // non-null; otherwise certificationCodeConf is used. So with the flag on and both states
        // present, certificationCodeConf is ignored.
        val jdomCard =
            if (isJDOMEnabledUseCase() && jDocumentState != null)
                buildCard(
                    remainingDays = jDocumentState.remainingDays,
                    sanction = jDocumentState.blockingReason,
                    certificationType = jDocumentState.certificationType(),
                    certificationComponentType = jDocumentState.step,
                    controlReason = jDocumentState.codeType,
                    documentType = jDocumentState.offerType,
                    iconResId = jDocumentState.certificationIcon()
                )
            else if (fallbackState != null)
                // The fallback path has no control reason or offer type, so it passes
                // ControlReason.NONE and a null documentType, and takes its type from
                // toCertificationType(). Example: remainingDays "3" with a non-CLOSE sanction
                // gives no icon, so the chip shows the count 3.
                buildCard(
                    remainingDays = fallbackState.remainingDays,
                    sanction = fallbackState.blockingReason,
                    certificationType = fallbackState.toCertificationType(),
                    certificationComponentType = fallbackState.step,
                    controlReason = ControlReason.NONE,
                    documentType = null,
                    // a closed sanction or a deadline of zero days shows an icon instead of the day count
                    iconResId = if (fallbackState.blockingReason != OfferActionType.CLOSE && fallbackState.remainingDays.toInt() != 0) null else DrawableIds.certificationClosed
                )
            else null

        jdomCard?.let { chips.add(it) }

        return chips
    }

    /**
     * Builds the second chip from plain values so that both of its sources share one mapping,
     * mirroring the inline upload-document mapping in buildCards.
     */
    private fun buildCard(
        remainingDays: String,
        sanction: OfferActionType,
        certificationType: CertificationType,
        certificationComponentType: CertificationComponentType,
        controlReason: ControlReason,
        documentType: CertificationDocumentType?,
        iconResId: Int?,
    ): ChipUiModel.CertificationUiModel {
        // String.toInt throws NumberFormatException when remainingDays is not a plain integer, so
        // callers must pass a numeric string.
        val documentDeadlineDay = remainingDays.toInt()
        return ChipUiModel.CertificationUiModel(
            isChipVisible = true,
            remainingDaysCount = if (iconResId != null) null else documentDeadlineDay.toString().toTextColorValue(),
            remainingDaysDescription = if (controlReason.isInex) null else certificationType.dayLeftText(
                context,
                documentDeadlineDay
            ).toTextColorValue(),
            remainingDaysBackgroundColor = if (controlReason.isInex) PrimaryThemedColors.Instance.light else certificationType.dayLeftBackground(),
            remainingDaysTextColor = certificationType.dayLeftTextColor(),
            title = if (controlReason.isInex) (controlReason.documentTitleId(documentType)?.let { id -> context.getString(id) } ?: "").toTextColorValue() else TextUIModel.Res.FormattedRes(certificationType.title()),
            description = if (controlReason.isInex) (controlReason.documentIconId(documentType)?.let { id -> context.getString(id) } ?: "").toTextColorValue() else certificationType.descriptionText(
                context,
                documentDeadlineDay
            ).toTextColorValue(),
            icon = iconResId,
            iconColor = if (controlReason.isInex) PrimaryThemedColors.Instance.dark else ThemedColor(ColorPalette.white, null),
            certificationData = CertificationData(
                type = certificationComponentType,
                remainingDays = remainingDays,
                sanction = sanction,
                documentType = documentType
            )
        )
    }

}
