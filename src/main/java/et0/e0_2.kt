package et0

import okhttp3.Headers
import okhttp3.Response

/** OkHttp's response under its renamed name: [e] is the status code, [a] the body, [k] the headers. */
class e0_2(val response: Response) {

    fun e(): Int = response.code

    fun a(): f0_2? = response.body?.let { f0_2(it) }

    fun k(): Headers = response.headers
}
