/*
 * Extensions on GameRemote that pick the logo to show for a game type, the game's code, and the
 * collection-progress model for gamified bets.
 */
package app.landaro

import app.game.model.Bet2
import banner2.GameType
import banner2.GameType.*
import fr.taltanix.tech.api.service.hasard.common.model.GameRemote
import fr.taltanix.tech.api.service.hasard.common.model.MediaRemote

fun GameRemote.getSpecialGameLogo(
    sliceGameType: GameType,
): MediaRemote? {
    // Only ILLIKO and BINGO get a special logo, and it is the same logo the other types use as
    // their slice logo.
    return when (sliceGameType) {
        LOTO, SUPER_LOTO, GRAND_LOTO, EURODREAMS, EUROMILLIONS, KENO, CRESCENDO, AMIGO -> null
        ILLIKO, BINGO -> logo
    }
}

fun GameRemote.getGameCode(): String {
    return masterGameCode ?: falconName
}

fun GameRemote.getSliceGameLogo(
    sliceGameType: GameType,
): MediaRemote? {
    return when (sliceGameType) {
        LOTO, SUPER_LOTO, GRAND_LOTO, EURODREAMS, EUROMILLIONS, KENO, CRESCENDO, AMIGO -> logo
        ILLIKO, BINGO -> gameLogo
    }
}

fun GameRemote.getCollectedItemProgress(
    nbItemCollected: Int?,
): Bet2.Gamified.ItemsCollection? {
    // Any missing piece (the item, its image, a positive maximum, or the collected count) yields
    // null rather than partial progress.
    val collectedItem = collectedItem ?: return null
    val imageUri = collectedItem.imageUri
    if (imageUri.isNullOrEmpty()) return null

    val nbItemCollectedMax = nbItemCollectedMax ?: return null
    if (nbItemCollectedMax <= 0) return null

    if (nbItemCollected == null) return null

    return Bet2.Gamified.ItemsCollection(
        nbItemCollected = nbItemCollected,
        nbItemCollectedMax = nbItemCollectedMax.toInt(),
        nbRemainingItemCollected = nbItemCollectedMax - nbItemCollected,
        iconItemCollectedUrl = imageUri,
    )
}
