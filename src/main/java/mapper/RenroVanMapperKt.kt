/*
 * Derives the shared game type from a bet by its concrete class, so that a bet can be fed back
 * into the game-type helpers.
 */
package mapper

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.domain.bet.data.model.bet.Bet
import fr.taltanix.domain.bet.data.model.bet.BetAmigo
import fr.taltanix.domain.bet.data.model.bet.BetCrescendo
import fr.taltanix.domain.bet.data.model.bet.BetEdms
import fr.taltanix.domain.bet.data.model.bet.BetEuml
import fr.taltanix.domain.bet.data.model.bet.BetKeno
import fr.taltanix.domain.bet.data.model.bet.BetLoto

fun Bet.toKNGameType(): KNGameTypeEnum {
    // Generic bets are matched with star projections because type arguments are erased at runtime;
    // with no else branch, Bet must be a sealed hierarchy that these branches cover.
    return when (this) {
        is BetAmigo -> KNGameTypeEnum.AMIGO
        is BetEuml<*> -> KNGameTypeEnum.EUROMILLIONS
        is BetKeno -> KNGameTypeEnum.KENO
        is BetLoto.Classic<*> -> KNGameTypeEnum.LOTO
        is BetCrescendo -> KNGameTypeEnum.CRESCENDO
        is BetLoto.Special<*> -> when (this.type) {
            // A special loto's type field picks between the two; GRAND_LOTO gives LOTO_NOEL,
            // undoing the rename made by toRenroVan.
            BetLoto.Special.LotoType.GRAND_LOTO -> KNGameTypeEnum.LOTO_NOEL
            BetLoto.Special.LotoType.SUPER_LOTO -> KNGameTypeEnum.SUPER_LOTO
        }
        is BetEdms<*> -> KNGameTypeEnum.EURODREAMS
    }
}
