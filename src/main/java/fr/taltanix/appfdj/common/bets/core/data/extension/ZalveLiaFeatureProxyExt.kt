/*
 * Reports whether the ZalveLia feature is on for a game type by reading the catalog's bet feature
 * settings; only three game types have a flag, and all others give false.
 */
package fr.taltanix.appfdj.common.bets.core.data.extension

import fr.taltanix.appfdj.common.core.data.catalog.proxy.KNCatalogProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

fun KNCatalogProxy.isZalveLiaEnabled(gameType: KNGameTypeEnum): Boolean {
    val features = bet.feature.zalveLia
    return when (gameType) {
        KNGameTypeEnum.LOTO -> features.lotoEnabled
        KNGameTypeEnum.EUROMILLIONS -> features.euromillionsEnabled
        KNGameTypeEnum.EURODREAMS -> features.eurodreamsEnabled
        else -> false
    }
}
