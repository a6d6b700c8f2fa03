/*
 * Supplies extra OkHttp interceptors to the client builder; here the list is empty.
 */
package network

import android.content.Context
import okhttp3.Interceptor

class ExtraInterceptors {
    companion object {
        @JvmStatic
        fun provideInterceptors(context: Context): List<Interceptor> {
            return emptyList()
        }
    }
}
