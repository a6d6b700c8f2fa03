/*
 * Declares how legal mentions become Drupal mention proxies and superscript exponents. The wrapper
 * overload may give no proxy, while the list overload always returns one.
 */
package fr.taltanix.appfdj.common.drupal.data.mapper

import fr.taltanix.appfdj.common.core.data.common.api.KNLegalNoticeEither
import fr.taltanix.appfdj.common.core.data.game.api.KNLegalMention
import fr.taltanix.appfdj.common.core.data.game.api.KNLegalMentionReferenceEnum
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy.KNDrupalMentionsProxy

interface KNDrupalMentionsMapperProtocol {

    /**
     * gameReference defaults to null, so callers may name only legalNotices.
     */
    fun extractExponentFromReference(
        gameReference: KNLegalMentionReferenceEnum? = null,
        legalNotices: List<KNLegalMention>?
    ): String?

    fun toMentionsProxy(mentionsWrapper: KNLegalNoticeEither): KNDrupalMentionsProxy?

    fun toMentionsProxy(mentions: List<KNLegalMention>?): KNDrupalMentionsProxy
}
