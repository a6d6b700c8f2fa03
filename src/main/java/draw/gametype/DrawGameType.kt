/*
 * Maps each main and addon draw game type to a fixed lowercase name string.
 */
package draw.gametype

import fr.taltanix.domain.draw.common.model.AddonDrawGameType
import fr.taltanix.domain.draw.common.model.DrawGameType
import fr.taltanix.domain.draw.common.model.MainDrawGameType

/**
 * The when has no else branch, so it compiles only while these cases cover every DrawGameType; a
 * new type needs a branch here.
 */
fun DrawGameType.toApiName(): String = when (this) {
    MainDrawGameType.LOTO -> "loto"
    MainDrawGameType.SUPER_LOTO -> "superloto"
    MainDrawGameType.GRAND_LOTO -> "grandloto"
    MainDrawGameType.EURODREAMS -> "eurodreams"
    MainDrawGameType.EUROMILLIONS -> "euromillions"
    MainDrawGameType.KENO_2025 -> "keno2025"
    MainDrawGameType.KENO -> "keno"
    MainDrawGameType.AMIGO -> "amigo"
    MainDrawGameType.CRESCENDO -> "crescendo"
    AddonDrawGameType.JOKER_PLUS -> "joker"
    AddonDrawGameType.MY_MILLION -> "mymillion"
}
