/*
 * Resolves a theme color attribute to its packed color int. If the attribute is missing or is not
 * a color, it throws, naming the resource or using a placeholder when the id is unknown.
 */
package app.ext2

import android.content.res.Resources
import android.util.TypedValue

fun Resources.getResourceNameOrUnknown(resId: Int): String {
    return try {
        getResourceName(resId)
    } catch (e: Resources.NotFoundException) {
        "<unknown>"
    }
}

fun Resources.Theme.resolveColorAttribute(resId: Int): Int {
    val value = TypedValue()
    // Passing true follows references, so an attribute that points at a color resource yields the
    // color value itself.
    if (!resolveAttribute(resId, value, true)) {
        throw IllegalStateException("could not resolve attribute ${resources.getResourceNameOrUnknown(resId)}")
    }
    if (value.type !in TypedValue.TYPE_FIRST_COLOR_INT..TypedValue.TYPE_LAST_COLOR_INT) {
        throw IllegalArgumentException("attribute ${resources.getResourceNameOrUnknown(resId)} does not resolve to a color")
    }
    return value.data
}
