/*
 * TextView helpers that set fonts, text sizes from resources, and text together with visibility.
 */
package app.ext

import android.util.TypedValue
import android.view.View
import android.widget.TextView
import androidx.annotation.DimenRes
import androidx.annotation.FontRes
import androidx.annotation.StringRes
import androidx.core.content.res.ResourcesCompat
import app.R

fun TextView.setBoldTypeface(isBold: Boolean) {
    val fontId = if (isBold) R.font.font_bold else R.font.font_regular
    setFontResource(fontId)
}

/**
 * Null or empty text changes only the visibility and leaves the old text in place.
 */
fun TextView.setTextOrHide(text: CharSequence?, visibilityIfEmpty: Int = View.GONE) {
    if (text.isNullOrEmpty()) {
        this.visibility = visibilityIfEmpty
    } else {
        setText(text)
        this.visibility = View.VISIBLE
    }
}

/**
 * Returns whether the label was shown. A null view returns false without any change, while an
 * empty string still counts as shown.
 */
fun TextView?.setLabelOrHide(label: String?): Boolean {
    this ?: return false
    if (label == null) {
        visibility = View.GONE
        return false
    }
    visibility = View.VISIBLE
    text = label
    return true
}

fun TextView.setTextResOrHide(@StringRes textRes: Int?) {
    if (textRes != null) {
        visibility = View.VISIBLE
        setText(textRes)
    } else {
        visibility = View.GONE
    }
}

fun TextView.setFontResource(@FontRes fontId: Int) {
    typeface = ResourcesCompat.getFont(context, fontId)
}

/**
 * getDimension already converts to pixels, so the size is applied in px so it is not scaled by
 * density again.
 */
fun TextView.setTextSizeResource(@DimenRes resId: Int) {
    setTextSize(
        TypedValue.COMPLEX_UNIT_PX,
        context.resources.getDimension(resId)
    )
}
