/*
 * Picks the icon for a number ball by game type and by whether the ball's position index is even
 * or odd. One function returns the primary icon set and the other returns the alternate set.
 */
package app.mapping

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import ui.resources.NumberIcons

fun KNGameTypeEnum.getEvenIndexIcon(index: Int): Int? {
    // Index 0 counts as even and index 1 as odd. A negative odd index gives -1, so it is treated
    // as odd too.
    val isEvenIndex = (index % 2 == 0)

    // Only the four listed games have number icons; any other game returns null.
    return when (this) {
        KNGameTypeEnum.LOTO -> if (isEvenIndex) NumberIcons.lotoEvenIndex else NumberIcons.lotoOddIndex
        KNGameTypeEnum.SUPER_LOTO -> if (isEvenIndex) NumberIcons.superLotoEvenIndex else NumberIcons.superLotoOddIndex
        KNGameTypeEnum.LOTO_NOEL -> if (isEvenIndex) NumberIcons.lotoNoelEvenIndex else NumberIcons.lotoNoelOddIndex
        KNGameTypeEnum.EUROMILLIONS -> if (isEvenIndex) NumberIcons.euromillionsEvenIndex else NumberIcons.euromillionsOddIndex
        else -> null
    }
}

/**
 * Despite its name, this function still branches on parity like getEvenIndexIcon and differs only
 * in returning the Alt variants.
 */
fun KNGameTypeEnum.getOddIndexIcon(index: Int): Int? {
    val isEvenIndex = (index % 2 == 0)

    return when (this) {
        KNGameTypeEnum.LOTO -> if (isEvenIndex) NumberIcons.lotoEvenIndexAlt else NumberIcons.lotoOddIndexAlt
        KNGameTypeEnum.SUPER_LOTO -> if (isEvenIndex) NumberIcons.superLotoEvenIndexAlt else NumberIcons.superLotoOddIndexAlt
        KNGameTypeEnum.LOTO_NOEL -> if (isEvenIndex) NumberIcons.lotoNoelEvenIndexAlt else NumberIcons.lotoNoelOddIndexAlt
        KNGameTypeEnum.EUROMILLIONS -> if (isEvenIndex) NumberIcons.euromillionsEvenIndexAlt else NumberIcons.euromillionsOddIndexAlt
        else -> null
    }
}
