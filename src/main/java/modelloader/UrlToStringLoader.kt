package modelloader

import okhttp3.HttpUrl
import coil.request.Options

internal class UrlToStringLoader : ModelLoader<HttpUrl, String> {

    override fun load(data: HttpUrl, options: Options): String {
        // Relies only on HttpUrl's toString; nothing is parsed or checked.
        return data.toString()
    }
}
