/*
 * Appends an HTML sup tag, so "1" with "er" gives "1<sup>er</sup>"; a null exponent changes
 * nothing.
 */
package app.mapping

fun String.appendSuperscript(
    exponent: String?
): String = this + exponent?.let { "<sup>$it</sup>" }.orEmpty()
