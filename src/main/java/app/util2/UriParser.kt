/*
 * Turns a string into an Android Uri by delegating to Uri.parse.
 */
package app.util2

import android.net.Uri

class UriParser {
    fun parse(content: String): Uri {
        return Uri.parse(content)
    }
}
