/*
 * Maps each legal-mention reference from the catalog API onto the betting game type with the same
 * constant name, one to one.
 */
package app.catalog.util

import app.betting.model.GameType2
import fr.taltanix.tech.api.catalog.model.LegalMentionReferenceEnumRemote

/**
 * The when is an expression with no else branch. If LegalMentionReferenceEnumRemote gains a
 * constant, this stops compiling until that constant gets a mapping here.
 */
fun LegalMentionReferenceEnumRemote.toGameType(): GameType2 = when (this) {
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
