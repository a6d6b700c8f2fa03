package app.bet.mapping2

import app.lottery.LotteryGame
import fr.taltanix.domain.bet.data.model.bet.RenroVan

/**
 * This when has no else, so a new RenroVan stops compiling here until it is mapped.
 */
public fun RenroVan.toProductType(): LotteryGame {
    return when (this) {
        RenroVan.AMIGO -> LotteryGame.AMIGO
        RenroVan.EURODREAMS -> LotteryGame.EDMS
        RenroVan.EUROMILLIONS -> LotteryGame.EUROMILLIONS
        RenroVan.GRAND_LOTO -> LotteryGame.GRAND_LOTO
        RenroVan.KENO -> LotteryGame.KENO
        RenroVan.LOTO -> LotteryGame.LOTO
        RenroVan.SUPER_LOTO -> LotteryGame.SUPER_LOTO
        RenroVan.CRESCENDO -> LotteryGame.CRESCENDO
    }
}
