package app.catalog

import app.betting.model.GameType

class GameLabelAccessor(private val catalogRepository: CatalogRepository) {
    val primaryLabel: String
        get() = catalogRepository.catalog.rules.primaryLabel

    val secondaryLabel: String
        get() = catalogRepository.catalog.rules.secondaryLabel

    val ticketLabel: String
        get() = catalogRepository.catalog.rules.ticketLabel

    val bonusLabel: String
        get() = catalogRepository.catalog.rules.bonusLabel

    val extraLabel: String
        get() = catalogRepository.catalog.rules.extraLabel

    val jokerLabel: String
        get() = catalogRepository.catalog.rules.jokerLabel

    val systemLabel: String
        get() = catalogRepository.catalog.rules.systemLabel

    val bonusNumberLabel: String
        get() = catalogRepository.catalog.rules.bonusNumberLabel

    val fixedLabel: String
        get() = catalogRepository.catalog.rules.fixedLabel

    /**
     * The when has no else branch, so adding a GameType stops compilation until it is mapped here.
     * Several games share one label. ILLIKO has none and returns null.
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

    /**
     * kenoLabel and lotoLabel are declared after labelForGame but read the same rules section.
     */
    val kenoLabel: String
        get() = catalogRepository.catalog.rules.kenoLabel

    val lotoLabel: String
        get() = catalogRepository.catalog.rules.lotoLabel
}
