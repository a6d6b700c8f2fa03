package et0

import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody

/** OkHttp's request body under its renamed name; [a_2] makes one from text. */
class d0_2(val body: RequestBody) {

    object a_2 {
        /** A body holding this text in UTF-8, with no content type. */
        fun String.h(): d0_2 = d0_2(toRequestBody())
    }
}
