/*
 * Builds a one-statement JavaScript string that writes to or clears a browser localStorage entry.
 * Both key and value are passed through escapeUnicode and placed inside single quotes.
 */
package analytics2

import app.util5.escapeUnicode

object LocalStorageScript {
    fun buildLocalStorageScript(key: String, value: String?): String {
        val script = buildString {
            val escapedKey = key.escapeUnicode()
            // An empty value removes the key rather than storing an empty string, so null and ""
            // give the same removeItem script.
            if (value.isNullOrEmpty()) {
                append("localStorage.removeItem('")
                append(escapedKey)
                append("');")
            } else {
                append("localStorage.setItem('")
                append(escapedKey)
                append("', '")
                append(value.escapeUnicode())
                append("');")
            }
        }
        return script
    }
}
