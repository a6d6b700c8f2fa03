/*
 * Builds the display text of legal mentions for a Drupal mentions proxy. getLegalMentionText
 * chooses one text per mention: the jackpot text, a jackpot-range row, or the plain text. For the
 * first two it looks up the EuroMillions announce in the draw announce store on every call.
 * getMentions and both toMentionsProxy overloads put the attachment in front of each chosen text,
 * run cleanupMarkers on each line and then again on the newline-joined result.
 */
package fr.taltanix.appfdj.common.drupal.data.mapper

import org.kodein.di.DI
import org.kodein.di.DIAware
import org.kodein.di.instance
import fr.taltanix.appfdj.common.core.data.common.api.KNLegalNoticeEither
import fr.taltanix.appfdj.common.core.data.common.api.KNLegalNoticeEither.KNLegalNoticesAsMap
import fr.taltanix.appfdj.common.core.data.common.api.KNLegalNoticeEither.KNLegalNoticesEmpty
import fr.taltanix.appfdj.common.core.data.common.api.extractMillions
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.api.KNLegalMention
import fr.taltanix.appfdj.common.core.data.game.api.KNLegalMentionReferenceEnum
import fr.taltanix.appfdj.common.core.utils.KNDrupalHelperProtocol
import fr.taltanix.appfdj.common.draws.core.data.api.KNDrawTypeEnum
import fr.taltanix.appfdj.common.draws.core.store.KNDrawAnnounceStoreProtocol
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalItemProxy.KNDrupalMentionsProxy

class KNDrupalMentionsMapper(override val di: DI) : KNDrupalMentionsMapperProtocol, DIAware {

    /**
     * Precedence is: jackpot text when the first NORMAL EuroMillions announce has vpaType 9 and
     * guarantee set, then a matching euromillionsText row, then non-empty plain text. Example: the
     * announce jackpot extracts to 130 and the rows are ["","100","A"], ["100","200","B"],
     * ["200","","C"]. The first row fails because 130 is not at most 100, and the second matches,
     * giving "B". find keeps the first matching row, so a jackpot of 100 picks "A". An empty
     * matched text falls back to the plain text.
     */
    private fun getLegalMentionText(mention: KNLegalMention): String? {
        val euromillionsAnnounceProxy = this.drawAnnounceStore
            .get(KNGameTypeEnum.EUROMILLIONS)?.firstOrNull { it.type === KNDrawTypeEnum.NORMAL }

        return mention
            .takeIf { !it.jackpot.isNullOrEmpty() && euromillionsAnnounceProxy != null && euromillionsAnnounceProxy.vpaType == 9 && euromillionsAnnounceProxy.guarantee }
            ?.jackpot
            ?: mention
                .takeIf {
                    // Rows are used only if every row has exactly three cells and at least one
                    // cell somewhere is non-empty; otherwise the plain text is used.
                    !it.euromillionsText.isNullOrEmpty() && euromillionsAnnounceProxy != null && euromillionsAnnounceProxy.jackpot != null && it.euromillionsText!!.all { it.size == 3 } && it.euromillionsText!!.any { it.any { it.isNotEmpty() } }
                }
                ?.let {
                    euromillionsAnnounceProxy?.let { draw ->
                        draw.jackpot?.extractMillions()?.let { jackpot ->
                            // Each row is [min millions, max millions, text]; either bound may be missing
                            it.euromillionsText?.find {
                                // A bound that does not parse as an integer counts as missing, so
                                // a row with neither bound never matches.
                                val firstJackpot = it[0].toIntOrNull()
                                val secondJackpot = it[1].toIntOrNull()

                                (firstJackpot == null && secondJackpot != null && jackpot <= secondJackpot) ||
                                        (firstJackpot != null && secondJackpot != null && jackpot in firstJackpot..secondJackpot) ||
                                        (firstJackpot != null && secondJackpot == null && jackpot >= firstJackpot)
                            }?.getOrNull(2)

                        }?.takeIf { it.isNotEmpty() }
                    }
                }
            ?: mention.text?.takeIf { it.isNotEmpty() }
    }

    /**
     * Both collaborators are resolved from the DI container on first use.
     */
    private val drupalHelper: KNDrupalHelperProtocol by instance()
    private val drawAnnounceStore: KNDrawAnnounceStoreProtocol by instance()

    /**
     * Flattens the nested map in its iteration order and drops mentions with no resolvable text,
     * so no empty lines are produced. getLegalMentionText runs again when each kept line is built.
     */
    private fun getMentions(mentions: Map<String, Map<String, KNLegalMention>>): List<String> {
        return mentions
            .values
            .flatMap { it.values }
            .filter { getLegalMentionText(it)?.isNotEmpty() ?: false }
            .map { mention ->
                this.drupalHelper.cleanupMarkers(str = mention.attachment?.let { "$it ${getLegalMentionText(mention)}" } ?: getLegalMentionText(mention).orEmpty())
            }
    }

    /**
     * Matches on identity of the enum reference. A null gameReference picks the first mention
     * whose reference is null. Returns null when nothing matches or the match has no attachment.
     */
    override fun extractExponentFromReference(
        gameReference: KNLegalMentionReferenceEnum?,
        legalNotices: List<KNLegalMention>?
    ): String? {
        return (legalNotices?.firstOrNull { gameReference === it.reference })?.attachment?.let {
            "<sup>$it</sup>"
        }
    }

    /**
     * An empty wrapper yields no proxy at all, rather than a proxy with empty content.
     */
    override fun toMentionsProxy(mentionsWrapper: KNLegalNoticeEither): KNDrupalMentionsProxy? {
        return when (mentionsWrapper) {
            is KNLegalNoticesEmpty -> null
            is KNLegalNoticesAsMap -> KNDrupalMentionsProxy(
                    content = this.drupalHelper.cleanupMarkers(str = getMentions(mentionsWrapper.legalNotices)
                        .joinToString(separator = "\n"))
                )
        }

    }

    /**
     * Unlike getMentions, mentions are not filtered here, so a mention without text still adds a
     * line. A null list still produces a proxy.
     */
    override fun toMentionsProxy(mentions: List<KNLegalMention>?): KNDrupalMentionsProxy {
        return KNDrupalMentionsProxy(
            content = this.drupalHelper.cleanupMarkers(
                mentions
                    ?.joinToString(
                        separator = "\n",
                        transform = { mention ->
                            this.drupalHelper.cleanupMarkers(str = mention.attachment?.let { "$it ${getLegalMentionText(mention)}" } ?: getLegalMentionText(mention).orEmpty())
                        },
                    )
            )
        )
    }
}
