/*
 * Maps a game type to its matching flag on KNJalvaRelFeatureProxy, and returns false for any type
 * other than LOTO, EUROMILLIONS or EURODREAMS.
 */
package fr.taltanix.appfdj.common.core.data.catalog.proxy

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

fun KNJalvaRelFeatureProxy.isEnabled(gameType: KNGameTypeEnum): Boolean {
    return when (gameType) {
        KNGameTypeEnum.LOTO -> this.lotoEnabled
        KNGameTypeEnum.EUROMILLIONS -> this.euromillionsEnabled
        KNGameTypeEnum.EURODREAMS -> this.eurodreamsEnabled
        else -> false
    }
}
