package app.catalog

import app.betting.model.AnnouncesMention
import app.betting.model.BetsMentionConfig
import app.betting.model.DrawsMention
import app.betting.model.GameType2
import app.betting.model.ServiceClient

/**
 * Reads the mentions section of the catalog: the announces list, the bets and draws configs, and
 * two single entries.
 */
class GameReferenceAccessor(private val catalogRepository: CatalogRepository) {
    /**
     * Scans announces in order and returns the first entry whose reference equals gameReference,
     * so later duplicates are ignored; an empty list or no match gives null.
     */
    fun findGame(gameReference: GameType2): AnnouncesMention? {
        return catalogRepository.catalog.mentions.announces.firstOrNull { it.reference == gameReference }
    }

    val gameInfo: BetsMentionConfig
        get() = catalogRepository.catalog.mentions.bets

    val gameRules: DrawsMention
        get() = catalogRepository.catalog.mentions.draws

    val gameCode: String
        get() = catalogRepository.catalog.mentions.dorviLio

    val gameDetails: ServiceClient
        get() = catalogRepository.catalog.mentions.serviceClient
}
