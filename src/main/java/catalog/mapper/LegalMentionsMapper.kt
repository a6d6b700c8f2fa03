/*
 * Converts the remote legal-mention payload and general settings into the local Mentions model.
 * toLegalMentions is the only public entry point. It delegates to private helpers for bets, draws,
 * EuroDreams results and announces. It also builds a ServiceClient from the general phone number
 * and the draws' cristalNumberDescription. Announces without a reference are dropped, so the
 * result can hold fewer announces than the remote list.
 */
package catalog.mapper

import app.betting.model.AnnouncesMention
import app.betting.model.BetsMentionConfig
import app.betting.model.DrawsMention
import app.betting.model.GameType2
import app.betting.model.JackpotAmountMention
import app.betting.model.Mentions
import app.betting.model.ResultEurodreams
import app.betting.model.ServiceClient
import fr.taltanix.tech.api.catalog.model.BetsMentionRemote
import fr.taltanix.tech.api.catalog.model.EdmsMentionRemote
import fr.taltanix.tech.api.catalog.model.GeneralRemote
import fr.taltanix.tech.api.catalog.model.LegalMentionReferenceEnumRemote
import fr.taltanix.tech.api.catalog.model.MentionsRemote

class LegalMentionsMapper {
    private fun toBetsMention(remote: BetsMentionRemote) = BetsMentionConfig(
        details = remote.details,
        recap = remote.recap,
        lrgTV = remote.lrgTV,
        billetsJO = remote.billetsJO
    )

    /**
     * Arguments are positional, so their order must follow the DrawsMention constructor. A
     * mismatch between fields of the same type would compile and silently swap values.
     */
    private fun toDrawsMention(remote: MentionsRemote): DrawsMention {
        return DrawsMention(
            remote.draws.valleTro,
            remote.draws.result,
            remote.draws.resultAmigo,
            remote.draws.resultEurodreams.map(::toEdmsMention),
            remote.draws.raffleGame,
            remote.draws.groupGame,
            remote.draws.promoLoto,
            remote.draws.myMillion,
            remote.draws.raffleEuromillions
        )
    }

    /**
     * A plain field-by-field copy, applied to each entry of resultEurodreams in toDrawsMention.
     */
    private fun toEdmsMention(remote: EdmsMentionRemote) = ResultEurodreams(
        value = remote.value,
        text = remote.text,
        type = remote.type
    )

    fun toLegalMentions(
        remote: MentionsRemote,
        generalRemote: GeneralRemote
    ): Mentions {

        val dorviLio = remote.dorviLio
        val betsMention = remote.bets.let(::toBetsMention)
        val drawsMention = toDrawsMention(remote)
        val announceMentions = toAnnouncesMentions(remote)
        // The cut-balls description comes from the draws section but is stored in ServiceClient
        // beside the phone number.
        val listCutBalls =
            remote.draws.cristalNumberDescription
        val serviceClient = ServiceClient(
            generalRemote.serviceClientPhoneNumber,
            listCutBalls
        )

        return Mentions(
            dorviLio,
            betsMention,
            drawsMention,
            announceMentions,
            serviceClient
        )
    }

    private fun toAnnouncesMentions(remote: MentionsRemote) =
        buildList {
            remote.announces.forEach {
                // An announce whose reference is null is skipped, since toReferenceEnum needs a
                // non-null value. For example, three remote announces with one lacking a reference
                // yield two mentions.
                val r = it.reference ?: return@forEach
                // A missing jackpot list becomes an empty list through orEmpty, so jackpotAmount
                // is never null.
                add(
                    AnnouncesMention(
                        attachment = it.value,
                        jackpotAmount = it.jackpot?.map { jackpot ->
                            JackpotAmountMention(
                                amountMax = jackpot.amountMax,
                                amountMin = jackpot.amountMin,
                                mention = jackpot.mention
                            )
                        }.orEmpty(),
                        reference = toReferenceEnum(r),
                        text = it.text,
                        obteVikText = it.obteVikText
                    )
                )
            }
        }

    private fun toReferenceEnum(referenceEnumRemote: LegalMentionReferenceEnumRemote) =
        when (referenceEnumRemote) {
            LegalMentionReferenceEnumRemote.EUROMILLIONS -> GameType2.EUROMILLIONS
            LegalMentionReferenceEnumRemote.LOTO -> GameType2.LOTO
            LegalMentionReferenceEnumRemote.SUPER_LOTO -> GameType2.SUPER_LOTO
            LegalMentionReferenceEnumRemote.GRAND_LOTO -> GameType2.GRAND_LOTO
            LegalMentionReferenceEnumRemote.MY_MILLION -> GameType2.MY_MILLION
            LegalMentionReferenceEnumRemote.RAFFLE_LOTO -> GameType2.RAFFLE_LOTO
            LegalMentionReferenceEnumRemote.RAFFLE_SUPER_LOTO -> GameType2.RAFFLE_SUPER_LOTO
            LegalMentionReferenceEnumRemote.RAFFLE_GRAND_LOTO -> GameType2.RAFFLE_GRAND_LOTO
            LegalMentionReferenceEnumRemote.KENO -> GameType2.KENO
            LegalMentionReferenceEnumRemote.AMIGO -> GameType2.AMIGO
            LegalMentionReferenceEnumRemote.EURODREAMS -> GameType2.EURODREAMS
            LegalMentionReferenceEnumRemote.RAFFLE_EURODREAMS -> GameType2.RAFFLE_EURODREAMS
        }
}
