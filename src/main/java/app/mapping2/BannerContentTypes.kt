/*
 * Maps remote banner content types to ContentTier. The nullable resolver uses the mapped remote
 * type when one is given, falls back to CUSTOM when only media exists, and otherwise returns
 * STANDARD.
 */
package app.mapping2

import fr.taltanix.tech.api.service.hasard.common.model.MediaRemote
import fr.taltanix.tech.api.service.hasard.pages.model.SliceBannerGameContentTypeRemote

import banner2.ContentTier

fun SliceBannerGameContentTypeRemote.toBannerContentType(): ContentTier =
    when (this) {
        SliceBannerGameContentTypeRemote.STANDARD -> ContentTier.STANDARD
        SliceBannerGameContentTypeRemote.ENHANCED -> ContentTier.ENHANCED
        SliceBannerGameContentTypeRemote.CUSTOM -> ContentTier.CUSTOM
    }

fun SliceBannerGameContentTypeRemote?.resolveContentType(media: MediaRemote?): ContentTier {
    this?.let {
        it.toBannerContentType()?.let { bt -> return bt }
    }
    // Reached only when the type is null, so a null type with non-null media gives CUSTOM, and
    // both null give STANDARD.
    media?.let { return ContentTier.CUSTOM }
    return ContentTier.STANDARD
}
