package modelloader

import android.net.Uri
import y8.l_2

internal class StringToUriLoader : ModelLoader<String, Uri> {

    override fun load(data: String, options: l_2): Uri {
        // Uri.parse does not validate, so a malformed string still yields a Uri.
        return Uri.parse(data)
    }
}
