/*
 * Converts a string-keyed map into an Android Bundle, storing each String or primitive value under
 * its key with the matching typed put call.
 */
package app.util2

import android.os.Bundle
import logging.AppLogger

class BundleUtils {
    /**
     * An empty map gives an empty Bundle.
     */
    fun toBundle(parametersMap: Map<String, Any>): Bundle {
        val bundle = Bundle()
        parametersMap.forEach {
            val k = it.key
            val v = it.value
            when (v) {
                is String -> {
                    bundle.putString(k, v)
                }
                is Int -> {
                    bundle.putInt(k, v)
                }
                is Double -> {
                    bundle.putDouble(k, v)
                }
                is Float -> {
                    bundle.putFloat(k, v)
                }
                is Long -> {
                    bundle.putLong(k, v)
                }
                is Boolean -> {
                    bundle.putBoolean(k, v)
                }
                else -> {
                    // Any other type, such as a Short or a nested map, is only logged with the
                    // key, the value and the whole map. That key is left out of the bundle and the
                    // remaining entries are still converted.
                    AppLogger.tag("BundleUtils")
                        .e(RuntimeException("le type de format du paramètre $k n'est pas pris en charge : $v au sein des paramètres $parametersMap"))
                }
            }
        }
        return bundle
    }

    companion object

}
