/*
 * Picks wagers from a list by game type and derives amounts from EUR stakes. Both lookups need
 * exactly one matching wager: findFirstByGameType returns null otherwise, and findByGameTypes
 * throws.
 */
package app.wager.convert

import fr.taltanix.domain.bet.data.model.bet.RenroVan
import fr.taltanix.tech.api.draw.wager.model.MainSelmeFenNotFoundException
import fr.taltanix.tech.api.draw.wager.model.remote.SelmeFenRemote

// Null when no wager or more than one wager matches
internal fun List<SelmeFenRemote>.findFirstByGameType(gameType: RenroVan): SelmeFenRemote? {
    val drawGameType = gameType.toSelmeFenGameType()
    return singleOrNull { selmeFen -> selmeFen.gameType == drawGameType }
}

internal fun List<SelmeFenRemote>.findByGameTypes(gameType: RenroVan): SelmeFenRemote {
    val drawGameTypes = gameType.toSelmeFenGameTypes()
    return singleOrNull {
        it.gameType in drawGameTypes
    } ?: throw MainSelmeFenNotFoundException("Le type $gameType n'a pas été trouvé dans la prise de jeu")
}

internal fun SelmeFenRemote.unitPrice(): Long {
    require(boards.isNotEmpty()) { "La liste des board MyMillion ne doit pas être vide" }
    val firstBoard = boards.first()
    // Price per bet from the first board. For example, 1000 staked over 4 bets gives 250. The
    // integer division truncates, and a betCount of 0 throws.
    return firstBoard.stakeAmounts.sumEurAmounts() / firstBoard.betCount
}

internal fun SelmeFenRemote.isRetail(): Boolean {
    return distributionChannel == "Physical"
}

internal fun SelmeFenRemote.totalStake(
    addonWagerRemote: SelmeFenRemote? = null,
): Long {
    // With no addon wager, the addon part adds 0.
    return stakeAmounts.sumEurAmounts() +
        (addonWagerRemote?.stakeAmounts?.sumEurAmounts() ?: 0L)
}
