package nw0

import retrofit2.Retrofit

/**
 * Retrofit under its renamed name: [b] builds the implementation of an API interface, as
 * [Retrofit.create] does, over the app's configured [Retrofit].
 */
class d0_2(private val retrofit: Retrofit) {

    fun <T> b(service: Class<T>): T = retrofit.create(service)
}
