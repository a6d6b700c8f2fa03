/*
 * Gives a game type its label resource: Euromillions gets its own label, and every other type
 * falls back to the loto label.
 */
package app.game

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import resources.AppResources

fun KNGameTypeEnum.toLabelResId(): Int {
    return when (this) {
        KNGameTypeEnum.EUROMILLIONS -> AppResources.euromillions
        else -> AppResources.loto
    }
}
