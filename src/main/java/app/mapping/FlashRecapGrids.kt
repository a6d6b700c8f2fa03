package app.mapping

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridCreationType
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy

/**
 * Responsible for counting the number of flashRecap grids present within this bet.
 */
fun KNBetProxy.countFlashRecapGrids(): Int = grids
    .filter { it.creationType == KNBetGridCreationType.FLASH_RECAP }.size
