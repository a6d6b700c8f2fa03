package app.bet.convert

import app.betting.model.BetPack
import app.betting.model.PackGame
import app.lottery.model.DrawGame
import fr.taltanix.domain.bet.data.model.bet.RenroVan

fun BetPack.toBetGameTypes(): List<RenroVan> {
    return games.map { game -> game.toRenroVan() }
}

fun PackGame.toRenroVan(): RenroVan {
    return toDrawGame().toRenroVan()
}

/**
 * Only these five pack game ids are supported; any other id throws, so one unknown game fails the
 * whole pack in toBetGameTypes.
 */
fun PackGame.toDrawGame(): DrawGame {
    return when (gameId) {
        "grandloto" -> DrawGame.GRAND_LOTO
        "euromillions" -> DrawGame.EUROMILLIONS
        "superloto" -> DrawGame.SUPER_LOTO
        "loto" -> DrawGame.LOTO
        "eurodreams" -> DrawGame.EURODREAMS
        else -> throw Exception("Le pack ne supporte pas ce type de jeu: $gameId")
    }
}
