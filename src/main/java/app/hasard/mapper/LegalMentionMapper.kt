/*
 * Turns remote legal mentions into display strings. Each mention with an exponent yields the
 * exponent, a space and its text. For EuroMillions mentions, that text is chosen from the current
 * EuroMillions draw announce: either its jackpot text or a text picked by amount range.
 */
package app.hasard.mapper

import app.betting.model.GameType2
import app.betting.model.JackpotAmountMention
import app.draw.jackpot.DrawAnnounceModel
import app.catalog.util.toGameType as toGameReference
import app.util.StringUtils
import draw.type.mapping.toGameType
import fr.taltanix.tech.api.catalog.model.LegalMentionReferenceEnumRemote
import fr.taltanix.tech.api.service.hasard.pages.model.LegalMentionRemote

class LegalMentionMapper {

    private fun resolveJackpotText(
        mention: LegalMentionRemote,
        drawAnnounce: DrawAnnounceModel,
    ): String? {
        // With a jackpot, the jackpot text is used. Without one, the first euromillionText range
        // containing the amount is used. Either way, a null result falls back to mention.text.
        val rawText = if (drawAnnounce.primary.hasJackpot()) {
            mention.jackpot
        } else {
            // When there is no jackpot yet, we use amount based on euro million jackpot
            mention.euromillionText
                ?.takeIf { it.isNotEmpty() }
                ?.let { texts ->
                    if (texts.any { it.size != 3 }) return mention.text
                    // The amount is divided by 100_000_000 and truncated, and a missing amount
                    // counts as 0, so 250_000_000 gives 2.
                    val amount = drawAnnounce.primary.amount
                        ?.let { (it / 100_000_000).toInt() } ?: 0
                    texts.map { textArray ->
                        JackpotAmountMention(
                            amountMax = StringUtils.parseInteger(textArray[1]),
                            amountMin = StringUtils.parseInteger(textArray[0]),
                            mention = textArray[2],
                        )
                    }.firstOrNull { rangeText ->
                        val min = rangeText.amountMin
                        // A range needs at least one bound. Absent bounds are open and present
                        // ones are inclusive, so with amount 2, the entry ["1", "3", "X"] matches
                        // and ["3", "", "Y"] does not.
                        val max = rangeText.amountMax
                        (min != null || max != null) &&
                                !(min != null && amount < min) &&
                                !(max != null && amount > max)
                    }?.mention
                }
        }
        return rawText ?: mention.text
    }

    private fun resolveEuromillionsText(
        mention: LegalMentionRemote,
        drawAnnounceModels: List<DrawAnnounceModel>,
    ): String? {
        // Any other reference, or the lack of a EuroMillions announce, keeps mention.text.
        if (mention.reference != LegalMentionReferenceEnumRemote.EUROMILLIONS) {
            return mention.text
        }

        val euroMillionDrawAnnounce = drawAnnounceModels.firstOrNull {
            it.gameType.toGameType() == GameType2.EUROMILLIONS
        } ?: return mention.text

        return resolveJackpotText(mention, euroMillionDrawAnnounce)
    }

    private fun formatExponentText(
        mention: LegalMentionRemote,
        drawAnnounceModels: List<DrawAnnounceModel>,
    ): String? {
        return mention.exponent?.let {
            "$it ${resolveEuromillionsText(mention, drawAnnounceModels)}"
        }
    }

    /**
     * A null gameReference can match a notice with no reference.
     */
    fun findExponent(gameReference: GameType2?, legalNotices: List<LegalMentionRemote>?) : String? {
        return legalNotices?.firstOrNull {
            val reference = it.reference?.toGameReference()
            gameReference == reference
        }?.exponent
    }

    fun formatLegalMentions(
        legalMentions: List<LegalMentionRemote>,
        drawAnnounceModels: List<DrawAnnounceModel> = emptyList(),
    ): List<String> {
        return legalMentions.mapNotNull { formatExponentText(it, drawAnnounceModels) }
    }

    fun formatRecommendedLegalMentions(
        legalMentions: Map<String, Map<String, LegalMentionRemote>>,
        drawAnnounceModels: List<DrawAnnounceModel>,
        recommendedGamesLegalMentions: List<String>,
    ): List<String> {
        // Nested maps are flattened in their iteration order, and the recommended games' mentions
        // are appended afterwards without removing duplicates.
        return (legalMentions.values.flatMap { it.values }
            .mapNotNull { formatExponentText(it, drawAnnounceModels) }).toMutableList().apply {
                addAll(recommendedGamesLegalMentions)
            }
    }
}
