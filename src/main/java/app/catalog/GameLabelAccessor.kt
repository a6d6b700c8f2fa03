/*
 * Maps games to rule path strings from the catalog's rules section; each getter and function
 * re-reads the repository when called.
 */
package app.catalog

import app.betting.model.GameType

class GameLabelAccessor(private val catalogRepository: CatalogRepository) {
    val primaryLabel: String
        get() = catalogRepository.catalog.rules.aboRulePath

    val secondaryLabel: String
        get() = catalogRepository.catalog.rules.amigoRulePath

    fun getTicketValue(): String = catalogRepository.catalog.rules.anjRulesPath

    fun getLabelB(): String = catalogRepository.catalog.rules.arjelRulePath

    fun bonusLabel(): String = catalogRepository.catalog.rules.jokerRulePath

    val extraLabel: String
        get() = catalogRepository.catalog.rules.bingoRulePath

    val jokerLabel: String
        get() = catalogRepository.catalog.rules.crescendoRulePath

    val systemLabel: String
        get() = catalogRepository.catalog.rules.eurodreamsRulePath

    val bonusNumberLabel: String
        get() = catalogRepository.catalog.rules.euromillionsRulePath

    fun fixedLabel(): String = catalogRepository.catalog.rules.fdjRulePath

    /**
     * The when has no else, so it must list every GameType value, and adding a value stops
     * compilation until a branch is added here. Several games share one path: SUPER_LOTO and
     * GRAND_LOTO give lotoLabel, MY_MILLION gives bonusNumberLabel. ILLIKO alone yields null.
     */
    fun labelForGame(game: GameType): String? {
        return when (game) {
            GameType.LOTO, GameType.SUPER_LOTO, GameType.GRAND_LOTO -> lotoLabel
            GameType.EURODREAMS -> systemLabel
            GameType.EUROMILLIONS, GameType.MY_MILLION -> bonusNumberLabel
            GameType.KENO -> kenoLabel
            GameType.BINGO -> extraLabel
            GameType.AMIGO -> secondaryLabel
            GameType.CRESCENDO -> jokerLabel
            GameType.ILLIKO -> null
        }
    }

    val kenoLabel: String
        get() = catalogRepository.catalog.rules.kenoRulePath

    val lotoLabel: String
        get() = catalogRepository.catalog.rules.lotoRulePath
}
