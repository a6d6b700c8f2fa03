/*
 * Converts a game amount model into a HomeAmount by copying its prefix, amount and suffix
 * unchanged.
 */
package app.carousel.mapper

import fr.taltanix.appfdj.common.models.core.KNGameAmountModelProtocol
import fr.taltanix.apps.maitre.tiles.carousel.models.HomeAmount

fun KNGameAmountModelProtocol.toHomeAmount(): HomeAmount = HomeAmount(
    prefix = this.gameAmountPrefix,
    amount = this.gameAmount,
    suffix = this.gameAmountSuffix,
)
