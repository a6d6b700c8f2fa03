/*
 * Parses the receiver with fromHtmlWithScripts, passing a colour alpha of 0.6.
 */
package text

import android.text.Spanned
import app.ext.fromHtmlWithScripts

fun String.toDimmedSpanned(): Spanned {
    val colorAlpha = 0.6f
    return fromHtmlWithScripts(source = this, colorAlpha)
}
