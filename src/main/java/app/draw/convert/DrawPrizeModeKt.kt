package app.draw.convert

import app.draw.jackpot.JackpotPrefix
import fr.taltanix.domain.draw.common.model.MainDrawGameType

/**
 * Gives each main game a JackpotPrefix: MINIMUM for the Loto games, EuroMillions and Crescendo,
 * NONE for Amigo, UP_TO for EuroDreams and both Keno games.
 */
val MainDrawGameType.prizeMode
    get() =
        when (this) {
            MainDrawGameType.LOTO, MainDrawGameType.SUPER_LOTO, MainDrawGameType.GRAND_LOTO, MainDrawGameType.EUROMILLIONS, MainDrawGameType.CRESCENDO ->
                JackpotPrefix.MINIMUM

            MainDrawGameType.AMIGO ->
                JackpotPrefix.NONE

            MainDrawGameType.EURODREAMS, MainDrawGameType.KENO_2025, MainDrawGameType.KENO ->
                JackpotPrefix.UP_TO
        }
