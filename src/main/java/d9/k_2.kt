package d9

import android.content.ContentResolver
import android.content.res.Configuration
import android.net.Uri

/**
 * Coil's URI and configuration helpers under their renamed name: [r] tells whether a URI points
 * into the app's assets, [i] is a URI's first path segment, [l] is the night mode of a
 * configuration.
 */
object k_2 {

    private const val ASSET_FILE_PATH_ROOT = "android_asset"

    fun r(uri: Uri): Boolean =
        uri.scheme == ContentResolver.SCHEME_FILE && i(uri) == ASSET_FILE_PATH_ROOT

    fun i(uri: Uri): String? = uri.pathSegments.firstOrNull()

    fun l(configuration: Configuration): Int =
        configuration.uiMode and Configuration.UI_MODE_NIGHT_MASK
}
