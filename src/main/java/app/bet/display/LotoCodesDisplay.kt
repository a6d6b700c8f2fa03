package app.bet.display

import app.theme2.LotteryGames
import fr.taltanix.domain.bet.data.model.BetHelpLayerType
import fr.taltanix.domain.bet.data.model.bet.BetLoto

/**
 * The help layer that explains the raffle codes of a Loto bet, one per Loto game.
 */
val BetLoto<*>.lotoHelpLayerType: BetHelpLayerType
    get() = when (this) {
        is BetLoto.Classic<*> -> BetHelpLayerType.CODES_LOTO
        is BetLoto.Special<*> -> when (type) {
            BetLoto.Special.LotoType.SUPER_LOTO -> BetHelpLayerType.CODES_SUPER_LOTO
            BetLoto.Special.LotoType.GRAND_LOTO -> BetHelpLayerType.CODES_GRAND_LOTO
        }
    }

/**
 * The raffle logo of the Loto game of the bet, shown on its raffle codes.
 */
val BetLoto<*>.lotoLogoRes: Int
    get() = when (this) {
        is BetLoto.Classic<*> -> LotteryGames.lotoGameTheme().raffle
        is BetLoto.Special<*> -> when (type) {
            BetLoto.Special.LotoType.SUPER_LOTO -> LotteryGames.superLotoGameTheme().raffle
            BetLoto.Special.LotoType.GRAND_LOTO -> LotteryGames.grandLotoGameTheme().raffle
        }
    }
