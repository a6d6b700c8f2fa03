/*
 * Links game types, provider names and falcon ids to entries of the catalog, reading the
 * repository again on each call.
 */
package app.catalog

import app.betting.model.GameProperties
import app.betting.model.GameProviderConfig
import app.betting.model.GameType

class GameCatalogAccessor(private val catalogRepository: CatalogRepository) {
    /**
     * Covers eight game types; a null gameType, or a type with no branch here such as BINGO,
     * CRESCENDO or ILLIKO, returns null.
     */
    fun gameCatalog(gameType: GameType?): GameProperties? {
        val props = catalogRepository.catalog.gamesProperties
        return when (gameType) {
            GameType.LOTO -> props.loto
            GameType.SUPER_LOTO -> props.superLoto
            GameType.GRAND_LOTO -> props.grandLoto
            GameType.EURODREAMS -> props.eurodreams
            GameType.EUROMILLIONS -> props.euromillions
            GameType.MY_MILLION -> props.myMillion
            GameType.KENO -> props.keno
            GameType.AMIGO -> props.amigo
            else -> null
        }
    }

    /**
     * Case-sensitive string match on exactly two names; any other value, including a lowercase
     * variant, throws IllegalArgumentException instead of returning null.
     */
    fun providerCatalog(provider: String): GameProviderConfig {
        return when (provider) {
            "LEIA" -> catalogRepository.catalog.leia
            "IF" -> catalogRepository.catalog.instantFactory
            else -> throw IllegalArgumentException("provider $provider non géré")
        }
    }

    /**
     * Reverse of gameCatalog over the same eight games: compares falconId with each gameCode in
     * this order and returns the first match, so if two games share a code the earlier one wins.
     * No match gives null.
     */
    fun gameTypeForFalconId(falconId: String): GameType? {
        val props = catalogRepository.catalog.gamesProperties
        return when {
            falconId == props.loto.gameCode -> GameType.LOTO
            falconId == props.superLoto.gameCode -> GameType.SUPER_LOTO
            falconId == props.grandLoto.gameCode -> GameType.GRAND_LOTO
            falconId == props.eurodreams.gameCode -> GameType.EURODREAMS
            falconId == props.euromillions.gameCode -> GameType.EUROMILLIONS
            falconId == props.myMillion.gameCode -> GameType.MY_MILLION
            falconId == props.keno.gameCode -> GameType.KENO
            falconId == props.amigo.gameCode -> GameType.AMIGO
            else -> null
        }
    }
}
