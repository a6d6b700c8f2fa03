/*
 * Converts a GameKind into its legacy LotteryGame product type with one when branch per kind; most
 * names carry over unchanged.
 */
package app.bet.mapping2

import app.game.model.GameKind
import app.lottery.LotteryGame

public fun GameKind.toLegacyProductType(): LotteryGame? {
    return when (this) {
        GameKind.LOTO -> LotteryGame.LOTO
        GameKind.EDMS -> LotteryGame.EDMS
        // This is the only branch where the two names differ.
        GameKind.EUML -> LotteryGame.EUROMILLIONS
        GameKind.CRESCENDO -> LotteryGame.CRESCENDO
        GameKind.KENO -> LotteryGame.KENO
        // AMIGO maps to its own legacy product.
        GameKind.AMIGO -> LotteryGame.AMIGO
        GameKind.SUPER_LOTO -> LotteryGame.SUPER_LOTO
        GameKind.GRAND_LOTO -> LotteryGame.GRAND_LOTO
    }
}
