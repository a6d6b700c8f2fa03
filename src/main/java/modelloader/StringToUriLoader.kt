/*
 * Parses any string into a Uri and, unlike the nullable loaders, never returns null.
 */
package modelloader

import android.net.Uri
import coil.request.Options

internal class StringToUriLoader : ModelLoader<String, Uri> {

    override fun load(data: String, options: Options): Uri {
        return Uri.parse(data)
    }
}
