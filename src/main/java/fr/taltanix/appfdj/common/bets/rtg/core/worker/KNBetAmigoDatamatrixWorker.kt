/*
 * Builds a semicolon-separated key for a bet from these parts in order: fixed header fields, a
 * fixed game field, the first grid's selected classic numbers, the subscription duration size and
 * the selected stake's code.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.core.utils.format2Digits

class KNBetAmigoDatamatrixWorker(
  private val betGridWorker: KNBetGridWorkerProtocol,
  private val betSubscriptionWorker: KNBetSubscriptionWorkerProtocol
) : KNBetAmigoDatamatrixWorkerProtocol {

  fun toDatamatrixGame(): String {
    return "5"
  }

  // Numéros classiques sélectionnés de la première grille, chacun sur deux chiffres.
  fun toDatamatrixGrids(bet: KNBetProxy): String {
    // A bet with no grids gives an empty field, which leaves two adjacent semicolons in the key.
    if (bet.grids.isEmpty()) return ""
    val builder = StringBuilder()
    betGridWorker.getSelectedClassics(bet.grids.first()).forEach {
      builder.append(it.value.format2Digits())
    }
    return builder.toString()
  }

  override fun toDatamatrixKey(bet: KNBetProxy): String {
    return toDatamatrixStubborn() + ";" + toDatamatrixGame() + ";" + toDatamatrixGrids(bet) +
      ";" + toDatamatrixSubscription(bet) + ";" + toDatamatrixStake(bet)
  }

  fun toDatamatrixStake(bet: KNBetProxy): String {
    // Uses the first selected stake of the first grid; with no grid, no stake or no selected
    // stake, the field is 0.
    return (bet.grids.firstOrNull()?.stakes?.firstOrNull { it.selected }?.getAmigoDatamatrixID() ?: 0).toString()
  }

  fun toDatamatrixStubborn(): String {
    return 1.toString() + ";" + "ACME" + ";" + "PDJ" + ";" + "0,0000"
  }

  fun toDatamatrixSubscription(bet: KNBetProxy): String {
    return betSubscriptionWorker.getDurationSize(bet.subscription).toString()
  }

  companion object
}
