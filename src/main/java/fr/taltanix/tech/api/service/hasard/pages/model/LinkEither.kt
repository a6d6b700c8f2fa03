/*
 * Two-case link result: either a list of styled links or one bare link content.
 */
package fr.taltanix.tech.api.service.hasard.pages.model

import androidx.annotation.Keep

@Keep
sealed class LinkEither {

    @Keep
    data class LinkSingle(
        val content: LinkContent
    ) : LinkEither()

    @Keep
    data class LinkAsList(
        val links: List<Link>
    ) : LinkEither()

}
