/*
 * Turns absolute-path URIs that have no scheme or the file scheme into a File, and returns null
 * for anything else.
 */
package modelloader

import android.content.ContentResolver
import android.net.Uri
import d9.k_2
import java.io.File
import coil.request.Options

internal class FileUriLoader : ModelLoader<Uri, File> {

    override fun load(data: Uri, options: Options): File? {
        if (!isFileUri(data)) return null
        // A file-scheme URI uses its decoded path, while a scheme-less one such as /sdcard/a.png
        // becomes a File of its own string.
        return if (data.scheme == ContentResolver.SCHEME_FILE) data.path?.let(::File)
        else File(data.toString())
    }

    private fun isFileUri(data: Uri): Boolean {
        return !k_2.r(data) &&
            (data.scheme == null || data.scheme == ContentResolver.SCHEME_FILE) &&
            data.path.orEmpty().startsWith('/') && k_2.i(data) != null
    }
}
