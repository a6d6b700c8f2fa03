package et0

import okhttp3.OkHttpClient
import java.util.concurrent.TimeUnit

/**
 * OkHttp's client under its renamed name: [L] gives a builder that starts from this client's
 * settings, [a] prepares a call for a request.
 */
class a0_2(val client: OkHttpClient) {

    fun L(): a_2 = a_2(client.newBuilder())

    fun a(request: c0_2): e_2 = e_2(client.newCall(request.request))

    /** The client's builder: [f] sets the timeout of a whole call, [d] builds the client. */
    class a_2(private val builder: OkHttpClient.Builder) {

        fun f(timeout: Long, unit: TimeUnit): a_2 = apply { builder.callTimeout(timeout, unit) }

        fun d(): a0_2 = a0_2(builder.build())
    }
}
