/*
 * Parses color strings with Android's Color.parseColor into Compose colors. A null, blank or
 * unparseable string falls back to a default color or to null.
 */
package app.ext2

import android.graphics.Color as AndroidColor
import androidx.compose.ui.graphics.Color
import app.banner.TextUIModel
import app.theme2.ThemedColor

fun String?.parseColorOrDefault(defaultColor: Color): Color {
    return if (this.isNullOrBlank()) {
        defaultColor
    } else try {
        Color(AndroidColor.parseColor(this))
    } catch (e: IllegalArgumentException) {
        defaultColor
    }
}

/**
 * Wraps the raw string without parsing or checking it.
 */
fun String.toTextColorValue(): TextUIModel.DynamicString {
    return TextUIModel.DynamicString(this)
}

/**
 * null or blank を含むすべての失敗で null を返す
 */
fun String?.parseColorOrNull(): ThemedColor? {
    return if (this.isNullOrBlank()) {
        null
    } else try {
        ThemedColor(Color(AndroidColor.parseColor(this)))
    } catch (e: IllegalArgumentException) {
        null
    }
}
