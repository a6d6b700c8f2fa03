/*
 * Holds legal notices in one of two shapes: a nested map of mentions keyed by two string levels,
 * or a list of strings.
 */
package fr.taltanix.appfdj.common.core.data.common.api

import kotlinx.serialization.Serializable
import fr.taltanix.appfdj.common.core.data.game.api.KNLegalMention

@Serializable
sealed class KNLegalNoticeEither {
    @Serializable
    data class KNLegalNoticesAsMap(val legalNotices: Map<String, Map<String, KNLegalMention>>): KNLegalNoticeEither()

    /**
     * This is the shape used when the notices arrive as a JSON array.
     */
    @Serializable
    data class KNLegalNoticesEmpty(val legalNotices: List<String>): KNLegalNoticeEither()
}
