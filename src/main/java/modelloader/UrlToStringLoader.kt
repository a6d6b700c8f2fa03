package modelloader

import et0.v_2
import coil.request.Options

internal class UrlToStringLoader : ModelLoader<v_2, String> {

    override fun load(data: v_2, options: Options): String {
        // Relies only on v_2's toString; nothing is parsed or checked.
        return data.toString()
    }
}
