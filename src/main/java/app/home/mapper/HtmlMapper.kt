/*
 * Converts an HTML string to its plain text. Any failure is logged and becomes an empty string.
 */
package app.home.mapper

import android.os.Build
import android.text.Html
import timber.log.Timber

class HtmlMapper {

    fun toPlainText(html: String): String {
        return runCatching {
            // The mode-taking overload exists only from API 24 (N); older devices use the
            // single-argument overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                Html.fromHtml(html, Html.FROM_HTML_MODE_LEGACY)
            } else {
                Html.fromHtml(html)
            }.toString()
        }
            .onFailure { Timber.tag("HtmlMapper").e(it) }
            .getOrDefault("")
    }

    companion object
}
