/*
 * Returns about:blank for a null or empty string, else the string unchanged.
 */
package app.catalog

fun String?.orAboutBlank(): String {
    return if (isNullOrEmpty()) "about:blank" else this
}
