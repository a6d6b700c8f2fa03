package et0

import java.io.IOException

/** OkHttp's callback under its renamed name: [c] on failure, [e] on a response. */
interface f_2 {

    fun c(call: e_2, e: IOException)

    fun e(call: e_2, response: e0_2)
}
