package app.wager.convert

import fr.taltanix.domain.draw.common.model.AddonDrawGameType
import fr.taltanix.domain.draw.common.model.DrawGameType
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import fr.taltanix.tech.api.draw.wager.model.remote.SelmeFenGameType

/**
 * Only JOKER_PLUS and MY_MILLION become addon types; all others are main draws. There is no else,
 * so a new SelmeFenGameType must be mapped here.
 */
internal fun SelmeFenGameType.toDrawGameType(): DrawGameType = when (this) {
    SelmeFenGameType.JOKER_PLUS -> AddonDrawGameType.JOKER_PLUS
    SelmeFenGameType.MY_MILLION -> AddonDrawGameType.MY_MILLION
    SelmeFenGameType.KENO_2025 -> MainDrawGameType.KENO_2025
    SelmeFenGameType.KENO -> MainDrawGameType.KENO
    SelmeFenGameType.CRESCENDO -> MainDrawGameType.CRESCENDO
    SelmeFenGameType.EDMS -> MainDrawGameType.EURODREAMS
    SelmeFenGameType.EUML -> MainDrawGameType.EUROMILLIONS
    SelmeFenGameType.LOTO -> MainDrawGameType.LOTO
    SelmeFenGameType.SUPER_LOTO -> MainDrawGameType.SUPER_LOTO
    SelmeFenGameType.GRAND_LOTO -> MainDrawGameType.GRAND_LOTO
    SelmeFenGameType.AMIGO -> MainDrawGameType.AMIGO
}
