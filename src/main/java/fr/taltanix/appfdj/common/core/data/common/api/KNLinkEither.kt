/*
 * Models a link field that is either a list of KNLink entries or one KNLinkContent.
 */
package fr.taltanix.appfdj.common.core.data.common.api

import kotlinx.serialization.Serializable

@Serializable
sealed class KNLinkEither {
    @Serializable
    data class KNLinkAsList(val link: List<KNLink>) : KNLinkEither()

    @Serializable
    data class KNLinkSingle(val link: KNLinkContent) : KNLinkEither()
}
