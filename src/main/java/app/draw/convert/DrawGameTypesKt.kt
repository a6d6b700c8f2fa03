/*
 * Maps each DrawGameType, main or add-on, to two outside forms: a lowercase slug string and a
 * DrawType key. Both when expressions list the same eleven cases with no else branch, so a new
 * game type needs a case in each.
 */
package app.draw.convert

import draw.model.DrawType
import fr.taltanix.domain.draw.common.model.AddonDrawGameType
import fr.taltanix.domain.draw.common.model.DrawGameType
import fr.taltanix.domain.draw.common.model.MainDrawGameType

fun DrawGameType.toSlug() =
    when (this) {
        MainDrawGameType.LOTO -> "loto"
        MainDrawGameType.SUPER_LOTO -> "superloto"
        MainDrawGameType.GRAND_LOTO -> "grandloto"
        MainDrawGameType.EURODREAMS -> "eurodreams"
        MainDrawGameType.KENO -> "keno"
        MainDrawGameType.CRESCENDO -> "crescendo"
        // EUROMILLIONS gives a comma-joined pair of slugs that includes the My Million one, while
        // MY_MILLION alone gives only "mymillion".
        MainDrawGameType.EUROMILLIONS -> "euromillions,mymillion"
        MainDrawGameType.KENO_2025 -> "keno2025"
        MainDrawGameType.AMIGO -> "amigo"
        AddonDrawGameType.JOKER_PLUS -> "joker"
        AddonDrawGameType.MY_MILLION -> "mymillion"
    }

fun DrawGameType.toGameKey() =
    when (this) {
        MainDrawGameType.LOTO -> DrawType.LOTO
        MainDrawGameType.SUPER_LOTO -> DrawType.SUPER_LOTO
        MainDrawGameType.GRAND_LOTO -> DrawType.GRAND_LOTO
        // EURODREAMS is the only case whose DrawType name differs from the game name.
        MainDrawGameType.EURODREAMS -> DrawType.EDMS
        MainDrawGameType.KENO -> DrawType.KENO
        MainDrawGameType.CRESCENDO -> DrawType.CRESCENDO
        MainDrawGameType.AMIGO -> DrawType.AMIGO
        MainDrawGameType.EUROMILLIONS -> DrawType.EUROMILLIONS
        MainDrawGameType.KENO_2025 -> DrawType.KENO_2025
        AddonDrawGameType.JOKER_PLUS -> DrawType.JOKER_PLUS
        AddonDrawGameType.MY_MILLION -> DrawType.MY_MILLION
    }
