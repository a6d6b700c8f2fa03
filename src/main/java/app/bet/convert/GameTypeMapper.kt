/*
 * Maps a pack's games to RenroVan values by first turning each game id string into a GameCategory.
 */
package app.bet.convert

import app.betting.model.BetPack
import app.betting.model.PackGame
import app.game.category.GameCategory
import fr.taltanix.domain.bet.data.model.bet.RenroVan

fun BetPack.toBetGameTypes(): List<RenroVan> {
    return games.map { game -> game.toRenroVan() }
}

fun PackGame.toRenroVan(): RenroVan {
    return toDrawGame().toRenroVan()
}

/**
 * Only the five listed ids are accepted and any other id throws. One unknown game therefore makes
 * toBetGameTypes fail for the whole pack.
 */
fun PackGame.toDrawGame(): GameCategory {
    return when (gameId) {
        "grandloto" -> GameCategory.GRAND_LOTO
        "euromillions" -> GameCategory.EUROMILLIONS
        "superloto" -> GameCategory.SUPER_LOTO
        "loto" -> GameCategory.LOTO
        "eurodreams" -> GameCategory.EURODREAMS
        else -> throw Exception("Le pack ne supporte pas ce type de jeu: $gameId")
    }
}
