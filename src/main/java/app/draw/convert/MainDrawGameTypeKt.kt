/*
 * Turns a DrawType back into its main game, the reverse of toGameKey for main games.
 */
package app.draw.convert

import draw.model.DrawType
import errors.UnsupportedTypeException
import fr.taltanix.domain.draw.common.model.MainDrawGameType

fun DrawType.toMainDrawGameType() =
    when (this) {
        DrawType.LOTO -> MainDrawGameType.LOTO
        DrawType.SUPER_LOTO -> MainDrawGameType.SUPER_LOTO
        DrawType.EDMS -> MainDrawGameType.EURODREAMS
        DrawType.KENO -> MainDrawGameType.KENO
        DrawType.CRESCENDO -> MainDrawGameType.CRESCENDO
        DrawType.EUROMILLIONS -> MainDrawGameType.EUROMILLIONS
        DrawType.KENO_2025 -> MainDrawGameType.KENO_2025
        DrawType.GRAND_LOTO -> MainDrawGameType.GRAND_LOTO
        DrawType.AMIGO -> MainDrawGameType.AMIGO
        // Joker+ has no main game, so callers must handle UnsupportedTypeException.
        DrawType.JOKER_PLUS -> throw UnsupportedTypeException("l'annonce joker+ n'est pas supportée")
        // My Million folds into EUROMILLIONS, so toGameKey on the result gives EUROMILLIONS, not
        // MY_MILLION.
        DrawType.MY_MILLION -> MainDrawGameType.EUROMILLIONS
    }
