package et0

import okhttp3.ResponseBody

/** OkHttp's response body under its renamed name: [i] reads it whole as text and closes it. */
class f0_2(val body: ResponseBody) {

    fun i(): String = body.string()
}
