/*
 * Turns a LabelsLotoMapper label key into the parts of a remaining-days badge: background brush,
 * text and icon colors, string references for the badge and the description, and a title id, plus
 * INEX-only document title and icon ids. Each function is a pure switch over the key. ADD and BTH
 * keys share identical colors and differ only in their strings. The string references are resolved
 * against a Context by the DayLeftTextKt helpers.
 */
package certification.ui

import fr.taltanix.apps.maitre.ui.base.model.StringReference

import app.theme2.ColorPalette
import app.theme2.ColorSwatchTwo
import app.theme2.GradientSet
import app.theme2.GradientThemedColor
import app.theme2.InkColor
import app.theme2.LightGrayColor
import app.theme2.QuaternaryThemedColors
import app.theme2.ThemedColor2 as ThemedBrush
import app.theme2.ThemedColor
import app.theme2.TriThemedColors

import resources.PluralIds
import resources.StringIds

import certification.CodeType as BackgroundType
import certification.OfferType as DocumentType
import certification.LabelsLotoMapper

/**
 * Open keys step from a gradient (0 and 10 days) through flat ink (20) to light gray (30); every
 * closed key uses the light quaternary tone regardless of days.
 */
internal fun LabelsLotoMapper.dayLeftBackground(): ThemedBrush {
    return when (this) {
        LabelsLotoMapper.ADD0, LabelsLotoMapper.ADD10 -> GradientThemedColor(
            ThemedColor(InkColor.ink),
            ThemedColor(ColorSwatchTwo.color)
        )
        LabelsLotoMapper.ADD20 -> ThemedColor(InkColor.ink)
        LabelsLotoMapper.ADD30 -> ThemedColor(LightGrayColor.lightGray)
        LabelsLotoMapper.ADD0_CLOSE, LabelsLotoMapper.ADD10_CLOSE, LabelsLotoMapper.ADD20_CLOSE, LabelsLotoMapper.ADD30_CLOSE -> QuaternaryThemedColors.light
        LabelsLotoMapper.BTH0, LabelsLotoMapper.BTH10 -> GradientThemedColor(
            ThemedColor(InkColor.ink),
            ThemedColor(ColorSwatchTwo.color)
        )
        LabelsLotoMapper.BTH20 -> ThemedColor(InkColor.ink)
        LabelsLotoMapper.BTH30 -> ThemedColor(LightGrayColor.lightGray)
        LabelsLotoMapper.BTH0_CLOSE, LabelsLotoMapper.BTH10_CLOSE, LabelsLotoMapper.BTH20_CLOSE,
        LabelsLotoMapper.BTH30_CLOSE -> QuaternaryThemedColors.light

        else -> ThemedColor(ColorSwatchTwo.color)
    }
}

/**
 * Pairs with dayLeftBackground group by group: white over the gradient, a tertiary gradient color
 * over ink, the third tri-theme color over light gray, and dark quaternary over light quaternary
 * for closed keys.
 */
internal fun LabelsLotoMapper.dayLeftTextColor(): ThemedColor {
    return when (this) {
        LabelsLotoMapper.ADD0, LabelsLotoMapper.ADD10 -> ThemedColor(ColorPalette.White)
        LabelsLotoMapper.ADD20 -> ThemedColor(GradientSet.gradientTertiary.get())
        LabelsLotoMapper.ADD30 -> TriThemedColors.third
        LabelsLotoMapper.ADD0_CLOSE, LabelsLotoMapper.ADD10_CLOSE, LabelsLotoMapper.ADD20_CLOSE, LabelsLotoMapper.ADD30_CLOSE -> QuaternaryThemedColors.dark
        LabelsLotoMapper.BTH0, LabelsLotoMapper.BTH10 -> ThemedColor(ColorPalette.White)
        LabelsLotoMapper.BTH20 -> ThemedColor(GradientSet.gradientTertiary.get())
        LabelsLotoMapper.BTH30 -> TriThemedColors.third
        LabelsLotoMapper.BTH0_CLOSE, LabelsLotoMapper.BTH10_CLOSE, LabelsLotoMapper.BTH20_CLOSE,
        LabelsLotoMapper.BTH30_CLOSE -> QuaternaryThemedColors.dark

        else -> ThemedColor(ColorPalette.White)
    }
}

/**
 * Only closed keys get the dark icon tint, matching their light background; open keys use white.
 */
internal fun LabelsLotoMapper.iconColor(): ThemedColor {
    return when (this) {
        LabelsLotoMapper.ADD0_CLOSE, LabelsLotoMapper.ADD10_CLOSE, LabelsLotoMapper.ADD20_CLOSE, LabelsLotoMapper.ADD30_CLOSE, LabelsLotoMapper.BTH0_CLOSE,
        LabelsLotoMapper.BTH10_CLOSE, LabelsLotoMapper.BTH20_CLOSE,
        LabelsLotoMapper.BTH30_CLOSE,
        -> QuaternaryThemedColors.dark

        else -> ThemedColor(ColorPalette.White)
    }
}

/**
 * Zero-day open keys show a fixed "none" string and every closed key a fixed "closed" string. Only
 * open keys with a 10, 20 or 30 bucket fall through to the plural, which needs a count.
 */
internal fun LabelsLotoMapper.dayLeftDescription(): StringReference {
    return when (this) {
        LabelsLotoMapper.ADD0,
        LabelsLotoMapper.BTH0,
        -> StringReference.CommonString(StringIds.dayLeftNone)

        LabelsLotoMapper.ADD0_CLOSE,
        LabelsLotoMapper.BTH0_CLOSE,
        LabelsLotoMapper.ADD10_CLOSE,
        LabelsLotoMapper.BTH10_CLOSE,
        LabelsLotoMapper.ADD20_CLOSE,
        LabelsLotoMapper.BTH20_CLOSE,
        LabelsLotoMapper.ADD30_CLOSE,
        LabelsLotoMapper.BTH30_CLOSE,
        -> StringReference.CommonString(StringIds.dayLeftClosed)

        else -> StringReference.PluralsString(
            pluralsRes = PluralIds.dayLeftDays,
        )
    }
}

/**
 * There is no else branch. The when lists every key, so adding a LabelsLotoMapper constant fails
 * compilation here until that constant is mapped.
 */
internal fun LabelsLotoMapper.description(): StringReference {
    return when (this) {
        LabelsLotoMapper.ADD0,
        LabelsLotoMapper.ADD10,
        LabelsLotoMapper.ADD20,
        LabelsLotoMapper.ADD30,
        -> StringReference.CommonString(
            stringRes = StringIds.descriptionAdd,
        )

        // Closed with no day bucket uses a fixed string. The closed 10, 20 and 30 keys use a
        // plural, so their text can state the remaining days.
        LabelsLotoMapper.ADD0_CLOSE,
        -> StringReference.CommonString(
            stringRes = StringIds.descriptionAddClosed,
        )

        LabelsLotoMapper.ADD10_CLOSE,
        LabelsLotoMapper.ADD20_CLOSE,
        LabelsLotoMapper.ADD30_CLOSE,
        -> StringReference.PluralsString(
            pluralsRes = PluralIds.descriptionAddClosedDays,
        )

        LabelsLotoMapper.BTH0,
        LabelsLotoMapper.BTH10,
        LabelsLotoMapper.BTH20,
        LabelsLotoMapper.BTH30,
        -> StringReference.CommonString(
            stringRes = StringIds.descriptionBth,
        )

        LabelsLotoMapper.BTH0_CLOSE,
        -> StringReference.CommonString(
            stringRes = StringIds.descriptionBthClosed,
        )

        LabelsLotoMapper.BTH10_CLOSE,
        LabelsLotoMapper.BTH20_CLOSE,
        LabelsLotoMapper.BTH30_CLOSE,
        -> StringReference.PluralsString(
            pluralsRes = PluralIds.descriptionBthClosedDays,
        )
    }
}

/**
 * The title depends only on the ADD or BTH family, never on days or closure.
 */
internal fun LabelsLotoMapper.title(): Int {
    return when (this) {
        LabelsLotoMapper.ADD0,
        LabelsLotoMapper.ADD0_CLOSE,
        LabelsLotoMapper.ADD10,
        LabelsLotoMapper.ADD20,
        LabelsLotoMapper.ADD30,
        LabelsLotoMapper.ADD10_CLOSE,
        LabelsLotoMapper.ADD20_CLOSE,
        LabelsLotoMapper.ADD30_CLOSE,
        -> StringIds.titleAdd

        LabelsLotoMapper.BTH0,
        LabelsLotoMapper.BTH0_CLOSE,
        LabelsLotoMapper.BTH10,
        LabelsLotoMapper.BTH10_CLOSE,
        LabelsLotoMapper.BTH20,
        LabelsLotoMapper.BTH20_CLOSE,
        LabelsLotoMapper.BTH30,
        LabelsLotoMapper.BTH30_CLOSE,
        -> StringIds.titleBth
    }
}

internal val BackgroundType.isInex: Boolean
    get() = this == BackgroundType.INEX

/**
 * Returns null unless the code type is INEX. A null or unmatched document type also gives null, so
 * a null result means no title.
 */
internal fun BackgroundType.documentTitleId(documentType: DocumentType?): Int? {
    if (!isInex) return null

    return when (documentType) {
        DocumentType.BTH -> StringIds.documentTitleBth
        DocumentType.ADD -> StringIds.documentTitleAdd
        else -> null
    }
}

/**
 * Uses the same gating as documentTitleId: INEX plus BTH or ADD, otherwise null.
 */
internal fun BackgroundType.documentIconId(documentType: DocumentType?): Int? {
    if (!isInex) return null

    return when (documentType) {
        DocumentType.BTH -> StringIds.documentIconBth
        DocumentType.ADD -> StringIds.documentIconAdd
        else -> null
    }
}
