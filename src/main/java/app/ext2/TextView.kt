/*
 * Shows non-empty text, or otherwise applies the given visibility and leaves the old text in
 * place.
 */
package app.ext2

import android.view.View
import android.widget.TextView

fun TextView.setTextOrHide(
    text: CharSequence?,
    visibilityIfEmpty: Int
) {
    if (text != null && text.isNotEmpty()) {
        setText(text)
        visibility = View.VISIBLE
    } else {
        visibility = visibilityIfEmpty
    }
}
