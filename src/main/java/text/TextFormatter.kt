package text

import android.text.Spannable
import app.ext.toScriptSpannable

/**
 * Formats the catalog's marked-up texts (scripts and links) for display in a TextView.
 */
object TextFormatter {

    fun format(text: String): Spannable = text.toScriptSpannable()
}
