package app.mapping

import app.theme2.LotteryGames
import app.theme2.ThemedColor
import fr.taltanix.domain.bet.data.model.bet.RenroVan

/**
 * Exhaustive over RenroVan with no else branch, so a new game type fails compilation until its
 * colour is mapped here.
 */
fun RenroVan.toDrawConfig(): ThemedColor = when (this) {
    RenroVan.AMIGO -> LotteryGames.classicLoto.theme.color
    RenroVan.CRESCENDO -> LotteryGames.dailyGame.theme.color
    RenroVan.EURODREAMS -> LotteryGames.instantGame.theme.color
    RenroVan.EUROMILLIONS -> LotteryGames.quickGame.theme.color
    RenroVan.KENO -> LotteryGames.scratchGame.theme.color
    RenroVan.LOTO -> LotteryGames.pairGame.theme.color
    RenroVan.SUPER_LOTO -> LotteryGames.superLoto.theme.color
    RenroVan.GRAND_LOTO -> LotteryGames.grandLoto.theme.color
}
