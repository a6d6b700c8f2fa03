/*
 * Fills a missing count with 1 for some games: withKenoDefault only for Keno, withDefaultForGames
 * for Loto, EuroDreams and EuroMillions; present values pass through unchanged.
 */
package winnings.mapper

import fr.taltanix.domain.draw.common.model.MainDrawGameType

internal fun Int?.withKenoDefault(gameType: MainDrawGameType): Int? {
    return if (this == null && gameType == MainDrawGameType.KENO) 1 else this
}

internal fun Int?.withDefaultForGames(gameType: MainDrawGameType): Int? {
    return if (this == null && gameType in DEFAULT_MULTIPLE_DRAWS_GAMES) 1 else this
}

private val DEFAULT_MULTIPLE_DRAWS_GAMES = setOf(
    MainDrawGameType.LOTO,
    MainDrawGameType.EURODREAMS,
    MainDrawGameType.EUROMILLIONS,
)
