package et0

import okhttp3.HttpUrl
import okhttp3.Request

/** OkHttp's request under its renamed name: [k] is its URL; [a_2] builds one. */
class c0_2(val request: Request) {

    fun k(): HttpUrl = request.url

    /**
     * The request's builder: [g] sets the method and body, [m] the URL, [k] the tag, [a] adds a
     * header and [b] builds the request.
     */
    class a_2 {
        private val builder = Request.Builder()

        fun g(method: String, body: d0_2?): a_2 = apply { builder.method(method, body?.body) }

        fun m(url: String): a_2 = apply { builder.url(url) }

        fun k(tag: Any?): a_2 = apply { builder.tag(tag) }

        fun a(name: String, value: String): a_2 = apply { builder.addHeader(name, value) }

        fun b(): c0_2 = c0_2(builder.build())
    }
}
