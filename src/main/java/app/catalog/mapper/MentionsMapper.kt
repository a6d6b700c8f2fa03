/*
 * Translates the app's Mentions model into the KNMentions catalog object. Bets and draws are
 * copied field by field into their KN counterparts. Each announce becomes a KNAnnouncesMention
 * with its jackpot ranges and a legal-mention reference. The only branching logic is
 * toLegalMentionReference, which maps GameType2 to KNLegalMentionReferenceEnum; the rest is
 * copying with some renamed fields.
 */
package app.catalog.mapper

import app.betting.model.GameType2
import app.betting.model.Mentions
import fr.taltanix.appfdj.common.core.data.catalog.api.KNAnnounceJackpotAmountMention
import fr.taltanix.appfdj.common.core.data.catalog.api.KNAnnouncesMention
import fr.taltanix.appfdj.common.core.data.catalog.api.KNBetsMention
import fr.taltanix.appfdj.common.core.data.catalog.api.KNDrawsMention
import fr.taltanix.appfdj.common.core.data.catalog.api.KNMentions
import fr.taltanix.appfdj.common.core.data.game.api.KNLegalMentionReferenceEnum

class MentionsMapper {
    /**
     * An exhaustive when with no else branch, so adding a constant to GameType2 stops this from
     * compiling until the constant is mapped here.
     */
    private fun toLegalMentionReference(legalMentionReference: GameType2) =
        when (legalMentionReference) {
            GameType2.EUROMILLIONS -> KNLegalMentionReferenceEnum.EUROMILLIONS
            GameType2.LOTO -> KNLegalMentionReferenceEnum.LOTO
            GameType2.SUPER_LOTO -> KNLegalMentionReferenceEnum.SUPER_LOTO
            GameType2.GRAND_LOTO -> KNLegalMentionReferenceEnum.GRAND_LOTO
            GameType2.MY_MILLION -> KNLegalMentionReferenceEnum.MY_MILLION
            GameType2.RAFFLE_LOTO -> KNLegalMentionReferenceEnum.RAFFLE_LOTO
            GameType2.RAFFLE_SUPER_LOTO -> KNLegalMentionReferenceEnum.RAFFLE_SUPER_LOTO
            GameType2.RAFFLE_GRAND_LOTO -> KNLegalMentionReferenceEnum.RAFFLE_GRAND_LOTO
            GameType2.KENO -> KNLegalMentionReferenceEnum.KENO
            GameType2.AMIGO -> KNLegalMentionReferenceEnum.AMIGO
            GameType2.EURODREAMS -> KNLegalMentionReferenceEnum.EURODREAMS
            GameType2.UNKNOWN -> KNLegalMentionReferenceEnum.UNKNOWN
            // RAFFLE_EURODREAMS has no reference of its own and falls back to UNKNOWN, so once
            // mapped it is indistinguishable from GameType2.UNKNOWN.
            GameType2.RAFFLE_EURODREAMS -> KNLegalMentionReferenceEnum.UNKNOWN
            GameType2.CRESCENDO -> KNLegalMentionReferenceEnum.CRESCENDO
        }

    /**
     * Builds a new KNMentions on each call; an empty announces list yields an empty list, not
     * null.
     */
    fun mapMentions(mentions: Mentions) = KNMentions(
        bets = KNBetsMention(
            details = mentions.bets.details,
            lrgTV = mentions.bets.lrgTV,
            billetsJO = mentions.bets.billetsJO,
        ),
        draws = with(mentions.draws) {
            // Inside with(mentions.draws), bare names resolve on draws. cristalNumber is the
            // exception: it is the description read from mentions.serviceClient.
            KNDrawsMention(
                cristalNumber = mentions.serviceClient.serviceClientDescription,
                result = result,
                resultAmigo = resultAmigo,
                groupGame = groupGame,
                myMillion = myMillion,
                raffleEuromillions = raffleEuml,
                promoLoto = promoLoto,
                raffleGame = raffleGame,
            )
        },
        announces = mentions.announces.map {
            // One KNAnnouncesMention per announce, in the same order. attachment is stored as
            // value, and each jackpotAmount entry becomes a KNAnnounceJackpotAmountMention with
            // its min, max and mention text.
            KNAnnouncesMention(
                value = it.attachment,
                text = it.text,
                obteVikText = it.obteVikText,
                jackpot = it.jackpotAmount.map { jackpot ->
                    KNAnnounceJackpotAmountMention(
                        amountMin = jackpot.amountMin,
                        amountMax = jackpot.amountMax,
                        mention = jackpot.mention,
                    )
                },
                reference = toLegalMentionReference(it.reference),
            )
        },
    )
}
