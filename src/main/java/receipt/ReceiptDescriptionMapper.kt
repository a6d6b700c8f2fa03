/*
 * Builds the legal-notice text shown at the foot of a receipt: a header line, then a result-rules
 * line from GameReferenceAccessor, then notices chosen by the concrete Bet subtype. Every fragment
 * is followed by a line break. The Loto branch hands its joker-plus and group-game lines to the
 * appendNotes extension before adding the classic, grand or super notice.
 */
package receipt

import android.content.Context
import app.catalog.GameReferenceAccessor
import betresources.BetStrings
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetAmigo
import fr.taltanix.domain.bet.data.model.bet.BetCrescendo
import fr.taltanix.domain.bet.data.model.bet.BetEdms
import fr.taltanix.domain.bet.data.model.bet.BetEuml
import fr.taltanix.domain.bet.data.model.bet.BetJokerPlus
import fr.taltanix.domain.bet.data.model.bet.BetKeno
import fr.taltanix.domain.bet.data.model.bet.BetLoto

class ReceiptDescriptionMapper(
    private val context: Context,
    private val mentionRepository: GameReferenceAccessor
) {
    /**
     * Appends the joker-plus notice when the list is non-empty, then the group-game notice when
     * the flag is set, and returns the same builder so calls can be chained.
     */
    private fun StringBuilder.appendNotes(listJokerPlus: List<BetJokerPlus>, groupGame: Boolean): StringBuilder {
        if (listJokerPlus.isNotEmpty()) {
            append(context.getString(BetStrings.legal_notice_joker_plus))
            appendLine()
        }
        if (groupGame) {
            append(context.getString(BetStrings.legal_notice_group_game))
            appendLine()
        }
        return this
    }

    fun buildDescription(bet: Bet): String {
        val ticketDescription = StringBuilder().append(context.getString(BetStrings.legal_notice_header))
        ticketDescription.appendLine()
        val isAmigo = bet is BetAmigo
        // Amigo bets take the Amigo-specific result rules; every other bet uses the shared result
        // text.
        ticketDescription.append(if (isAmigo) mentionRepository.gameRules.resultAmigo else mentionRepository.gameRules.result)
        ticketDescription.appendLine()
        // These four types end after the header and result lines and get no further notices.
        val nullDescription = isAmigo || bet is BetEuml<*> || bet is BetCrescendo || bet is BetEdms<*>
        if (nullDescription) {
            return ticketDescription.toString()
        } else {
            // Bet types other than Keno and Loto also end up with only the header and result
            // lines.
            when (bet) {
                is BetKeno -> {
                    if (bet.jokerPluses.isNotEmpty()) {
                        ticketDescription.append(context.getString(BetStrings.legal_notice_joker_plus))
                        ticketDescription.appendLine()
                    }
                }
                is BetLoto<*> -> {
                    ticketDescription.appendNotes(bet.jokerPluses, bet.groupGame)
                    // For example, a grand Loto special bet with joker-plus entries and no group
                    // game yields the header, result, joker-plus notice and grand-loto notice,
                    // each on its own line.
                    when (bet) {
                        is BetLoto.Classic<*> -> {
                            ticketDescription.append(context.getString(BetStrings.legal_notice_loto_classic))
                            ticketDescription.appendLine()
                        }
                        is BetLoto.Special<*> -> {
                            when (bet.type) {
                                BetLoto.Special.LotoType.GRAND_LOTO -> {
                                    ticketDescription.append(context.getString(BetStrings.legal_notice_grand_loto))
                                    ticketDescription.appendLine()
                                }
                                BetLoto.Special.LotoType.SUPER_LOTO -> {
                                    ticketDescription.append(context.getString(BetStrings.legal_notice_super_loto))
                                    ticketDescription.appendLine()
                                }
                                else -> Unit
                            }
                        }
                    }
                }
                else -> Unit
            }
            return ticketDescription.toString()
        }
    }
}
