/*
 * Turns a remote link, either a list of typed links or a single link content, into one banner
 * action with title, URI and optional colours. It returns null when no usable link exists. Both
 * cases go through the same validity check before the action is built.
 */
package app.pages.mapping

import app.mapping2.LinkContents
import banner2.BannerAction
import fr.taltanix.tech.api.service.hasard.pages.model.LinkContent
import fr.taltanix.tech.api.service.hasard.pages.model.LinkEither
import fr.taltanix.tech.api.service.hasard.pages.model.LinkTypeEnum

class BannerActionMapper {

    // ------------------- Actions (Links / Buttons) -------------------------------
    private fun isValidLink(content: LinkContent): Boolean {
        // A link is usable only with a non-empty title and a URI that LinkContents accepts; the
        // title!! in createLinkAction relies on this check.
        return !content.title.isNullOrEmpty() && LinkContents.hasValidUri(content)
    }

    private fun createLinkAction(
        content: LinkContent?,
        textColor: String? = null,
        backgroundColor: String? = null,
    ): BannerAction? {
        return if (content != null && isValidLink(content)) {
            BannerAction(content.title!!, content.uri!!, textColor, backgroundColor)
        } else null
    }

    fun map(linkEither: LinkEither): BannerAction? {
        return when (linkEither) {
            is LinkEither.LinkAsList -> {
                val link = linkEither.links
                    .firstOrNull { it.type == LinkTypeEnum.LINK && it.content != null && isValidLink(it.content) }

                link?.content?.let { createLinkAction(it, link.textColor, link.backgroundColor) }
            }

            is LinkEither.LinkSingle -> {
                createLinkAction(
                    content = linkEither.content,
                )
            }
        }
    }

}
