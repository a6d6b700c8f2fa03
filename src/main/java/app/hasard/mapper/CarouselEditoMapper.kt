/*
 * Turns an edito carousel entry into an EditoItem. The route comes from the content found in the
 * entry's optional link, and the image, title, logo and description come from the edito itself.
 */
package app.hasard.mapper

import banner2.CarouselItem
import app.mapping2.toWireName
import app.mapping2.LinkContents
import app.util2.UriParser
import fr.taltanix.tech.api.service.hasard.pages.model.EditoRemote
import fr.taltanix.tech.api.service.hasard.pages.model.LinkEither

class CarouselEditoMapper(private val uriUtils: UriParser) {

    fun mapEdito(edito: EditoRemote, linkRemote: LinkEither?) : CarouselItem.EditoItem {
        val content = linkRemote?.let { LinkContents.findContent(it) }

        // This is true only when the link content has a URI whose parsed host is exactly
        // play-pack. No link, no content or no URI gives false, and pack_tirage then yields to the
        // template name or NC.
        val isPlayAndWin = content?.uri?.let { uriUtils.parse(it) }?.host == "play-pack"
        val editoTemplate = edito.template
        val editoType = when {
            isPlayAndWin -> "pack_tirage"
            editoTemplate != null -> editoTemplate.toWireName()
            else -> "NC"
        }
        return CarouselItem.EditoItem(
            background = edito.imageMobile?.formats?.square,
            route = content?.uri,
            title = edito.title,
            logo = edito.logo?.let { it.uri ?: it.imageUri },
            description = edito.description,
            name = editoType,
        )
    }

    companion object
}
