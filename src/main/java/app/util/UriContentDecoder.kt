/*
 * Sets the content as the authority of a URI that uses the app's scheme string, then URL-decodes
 * the whole built URI string as UTF-8.
 */
package app.util

import android.content.Context
import android.net.Uri
import lottery.format.R
import java.net.URLDecoder

class UriContentDecoder(private val context: Context) {

    /**
     * Decode uri content
     */
    fun decodeContent(content: String) =
        Uri
            .Builder()
            .scheme(context.getString(R.string.scheme))
            .authority(content)
            .build()
            .let { URLDecoder.decode(it.toString(), "UTF-8") }

}
