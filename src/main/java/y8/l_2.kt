package y8

import android.content.Context
import coil.request.Options

/**
 * Coil's request options under their renamed name: [g] is the context the request runs in.
 */
class l_2(val options: Options) {

    fun g(): Context = options.context
}
