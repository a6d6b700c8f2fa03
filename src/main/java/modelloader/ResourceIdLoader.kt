/*
 * Turns an integer resource id into an android.resource URI for the app's own package, returning
 * null when the id has no resource.
 */
package modelloader

import android.content.ContentResolver
import android.content.Context
import android.content.res.Resources
import android.net.Uri
import coil.request.Options

class ResourceIdLoader : ModelLoader<Int, Any> {

    override fun load(data: Int, options: Options): Any? {
        return resourceUri(data, options)
    }

    fun resourceUri(resId: Int, options: Options): Uri? {
        if (!hasResource(resId, options.context)) {
            return null
        }
        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://${options.context.packageName}/$resId")
    }

    private fun hasResource(resId: Int, context: Context) =
        try {
            context.resources.getResourceEntryName(resId) != null
        } catch (e: Resources.NotFoundException) {
            false
        }
}
