package modelloader

import android.content.ContentResolver
import android.net.Uri
import coil.request.Options

internal class AndroidResourceUriLoader : ModelLoader<Uri, Uri> {

    override fun load(data: Uri, options: Options): Uri? {
        if (!isAndroidResourceUri(data)) return null
        val packageName = data.authority.orEmpty()
        val resources = options.context.packageManager
            .getResourcesForApplication(packageName)

        // The destructuring cannot fail here because isAndroidResourceUri already required exactly
        // two path segments.
        val (type, entry) = data.pathSegments
        val resId = resources.getIdentifier(entry, type, packageName)
        // getIdentifier returns 0 for an unknown name, so check throws IllegalStateException
        // instead of building a URI with id 0.
        check(resId != 0) { "Invalid android.resource URI: $data" }

        return Uri.parse("${ContentResolver.SCHEME_ANDROID_RESOURCE}://$packageName/$resId")
    }

    private fun isAndroidResourceUri(data: Uri) =
        data.scheme?.equals(ContentResolver.SCHEME_ANDROID_RESOURCE) == true &&
            !data.authority.isNullOrBlank() &&
            data.pathSegments.size == 2
}
