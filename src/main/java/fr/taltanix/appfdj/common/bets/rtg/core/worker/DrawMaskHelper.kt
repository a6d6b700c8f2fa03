/*
 * Exposes one shared KNBetDrawMaskWorker through object-level calls, passing every argument
 * through unchanged, so callers need no worker instance of their own.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.KNBetDrawPeriodEnum

object DrawMaskHelper {
  private val helper: KNBetDrawMaskWorkerProtocol = KNBetDrawMaskWorker()
  fun getDays(indexes: List<Int>, separator: String = ", ", moreThanOneElement: Boolean = false): String {
    return helper.getDays(indexes, separator, moreThanOneElement)
  }
  fun getDaysFromDrawMasks(drawMasks: List<Int>): List<Int> {
    return helper.getDaysFromDrawMasks(drawMasks)
  }
  fun getDrawPeriodFromFalconDrawMask(drawMask: Int): KNBetDrawPeriodEnum? {
    return helper.getDrawPeriodFromFalconDrawMask(drawMask)
  }
}
