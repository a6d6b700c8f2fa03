/*
 * Resolves the StringReference chosen for a label key into display text through Android resources,
 * using the remaining-day count to select plural forms.
 */
package certification.ui

import android.content.Context

import fr.taltanix.apps.maitre.ui.base.model.StringReference

import certification.LabelsLotoMapper

internal fun LabelsLotoMapper.descriptionText(context: Context, remainingDaysCount: Int): String {
    // The count is also passed as a format argument, so both fixed and plural description strings
    // can embed the number; for plurals it both picks the form and fills the placeholder.
    return when (val description = description()) {
        is StringReference.CommonString -> context.getString(
            description.stringRes,
            remainingDaysCount
        )
        is StringReference.PluralsString -> context.resources.getQuantityString(
            description.pluralsRes,
            remainingDaysCount,
            remainingDaysCount
        )
    }
}

internal fun LabelsLotoMapper.dayLeftText(context: Context, remainingDaysCount: Int): String {
    return when (val description = dayLeftDescription()) {
        is StringReference.CommonString -> context.getString(description.stringRes)
        is StringReference.PluralsString -> context.resources.getQuantityString(
            description.pluralsRes,
            remainingDaysCount
        )
    }
}
