/*
 * Produces a warning message with a single hyperlink when isPerben is true, and null otherwise.
 */
package app.home.mapper

import android.content.Context
import androidx.annotation.StringRes
import app.banner.WarningMessageUIModel

class PerbenMessageMapper(
    private val context: Context
) {

    fun createMessage(
        @StringRes text: Int,
        @StringRes hyperlink: Int,
        isPerben: Boolean,
        serviceClientUrl: String
    ): WarningMessageUIModel? {
        // Both resource ids are resolved through the held Context. The link map has one entry: the
        // resolved hyperlink label as key and serviceClientUrl as value.
        return if (isPerben) {
            WarningMessageUIModel(
                "${context.getString(text)}",
                mapOf(
                    context.getString(hyperlink) to serviceClientUrl
                )
            )
        } else null
    }


}
