package fr.taltanix.appfdj.common.core.data.tracking

import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

/**
 * Lanmetix proxy object. Used to send analytics data to Lanmetix.
 *
 * @property conversionID: Conversion code.
 * @property amount: Amount played.
 * @property gameType: Game type.
 * @property data: Context map.
 */
data class KNLanmetixProxy(
    val conversionID: KNLanmetixConversionIDEnum,
    val amount: Float,
    val gameType: KNGameTypeEnum,
    val data: Map<Int, String>?,
)
