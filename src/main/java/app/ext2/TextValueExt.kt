package app.ext2

import app.banner.TextUIModel

/**
 * Wraps the decimal form in a dynamic string, for example 42 becomes "42".
 */
fun Int.toText(): TextUIModel.DynamicString =
    TextUIModel.DynamicString(toString())
