/*
 * Two-case result for legal notices: a string list from an array payload, or a two-level map of
 * mentions otherwise.
 */
package fr.taltanix.tech.api.service.hasard.pages.model

import androidx.annotation.Keep

@Keep
sealed class LegalNoticeEither {

    @Keep
    data class LegalNoticesEmpty(
        val legalNotices: List<String>
    ) : LegalNoticeEither()

    @Keep
    data class LegalNoticesAsMap(
        val legalNotices: Map<String, Map<String, LegalMentionRemote>>
    ) : LegalNoticeEither()

}
