package et0

import okhttp3.Call
import okhttp3.Callback
import okhttp3.Response
import java.io.IOException

/**
 * OkHttp's call under its renamed name: [v0] runs it in the background and reports to a [f_2],
 * [q] tells whether it was cancelled, [i] is its request.
 */
class e_2(val call: Call) {

    fun v0(callback: f_2) {
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                callback.c(this@e_2, e)
            }

            override fun onResponse(call: Call, response: Response) {
                callback.e(this@e_2, e0_2(response))
            }
        })
    }

    fun q(): Boolean = call.isCanceled()

    fun cancel() = call.cancel()

    fun i(): c0_2 = c0_2(call.request())
}
