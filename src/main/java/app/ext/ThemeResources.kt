package app.ext

import android.content.res.ColorStateList
import android.content.res.Resources
import android.util.TypedValue
import androidx.annotation.AnyRes
import androidx.annotation.AttrRes
import androidx.annotation.ColorInt
import androidx.core.content.res.ResourcesCompat

/**
 * Retrieves the resource name of a resource id or "\<unknown\>" if the resource id does not resolve to a resource.
 *
 * @param resId The id of the resource to get name for.
 */
fun Resources.getResourceNameOrUnknown(@AnyRes resId: Int): String {
    return try {
        getResourceName(resId)
    } catch (ex: Resources.NotFoundException) {
        "<unknown>"
    }
}

/**
 * Throws IllegalStateException if the theme lacks the attribute and IllegalArgumentException if it
 * is not a boolean; references are followed before the type check.
 */
fun Resources.Theme.resolveBooleanAttribute(@AttrRes resId: Int): Boolean {
    val typedValue = TypedValue()

    if (!resolveAttribute(resId, typedValue, true)) {
        throw IllegalStateException("could not resolve attribute ${resources.getResourceNameOrUnknown(resId)}")
    } else if (typedValue.type != TypedValue.TYPE_INT_BOOLEAN) {
        // We could be a reference to another attribute or a drawable here but we throw an exception
        throw IllegalArgumentException("attribute ${resources.getResourceNameOrUnknown(resId)} does not resolve to a boolean")
    }

    // Any non-zero data counts as true.
    return typedValue.data != 0
}

/**
 * Only the integer colour types, the contiguous ARGB8 to RGB4 range, are accepted; a colour
 * reached through a reference still counts because references are resolved first.
 */
@ColorInt
fun Resources.Theme.resolveColorAttribute(@AttrRes resId: Int): Int {
    val typedValue = TypedValue()

    if (!resolveAttribute(resId, typedValue, true)) {
        throw IllegalStateException("could not resolve attribute ${resources.getResourceNameOrUnknown(resId)}")
    } else if (typedValue.type !in TypedValue.TYPE_INT_COLOR_ARGB8..TypedValue.TYPE_INT_COLOR_RGB4) {
        // We could be a reference to another attribute, a drawable or a color state list, but we throw an exception
        throw IllegalArgumentException("attribute ${resources.getResourceNameOrUnknown(resId)} does not resolve to a color")
    }

    return typedValue.data
}

/**
 * A static colour is wrapped in a single-state list.
 */
fun Resources.Theme.resolveColorStateListAttribute(@AttrRes resId: Int): ColorStateList {
    val value = TypedValue()
    if (!resolveAttribute(resId, value, true)) {
        throw IllegalStateException("could not resolve attribute ${resources.getResourceNameOrUnknown(resId)}")
    } else if (value.type in TypedValue.TYPE_INT_COLOR_ARGB8..TypedValue.TYPE_INT_COLOR_RGB4) {
        // this attribute points to a static color
        return ColorStateList.valueOf(value.data)
    }

    // Anything else is loaded by resource id as a colour state list resolved against this theme; a
    // null result throws IllegalArgumentException.
    return ResourcesCompat.getColorStateList(resources, value.resourceId, this) ?: throw IllegalArgumentException("attribute ${resources.getResourceNameOrUnknown(resId)} does not resolve to a color")
}
