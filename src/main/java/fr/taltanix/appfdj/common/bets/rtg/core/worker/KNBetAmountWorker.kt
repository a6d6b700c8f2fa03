/*
 * Derives a bet's money figures from its stored amount: totals with or without options, the
 * jokerPlus and obteVik parts, and per-draw values. The per-draw values come from dividing by the
 * subscription's selected period sum and then by its selected duration sum.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum

class KNBetAmountWorker(
  private val gameType: KNGameTypeEnum,
  private val subscriptionWorker: KNBetSubscriptionWorkerProtocol,
  private val jokerWorker: KNBetJokerPlusWorkerProtocol
) : KNBetAmountWorkerProtocol {

  override fun getAmount(bet: KNBetProxy): Long {
    return bet.amount.toLong()
  }

  override fun getAmountPerDraw(bet: KNBetProxy): Long {
    // Integer division truncates at each step; for example, amount 4800 with period sum 2 and
    // duration sum 4 gives 4800 / 2 / 4 = 600. Both sums must be non-zero.
    return bet.amount.toLong() / subscriptionWorker.getSelectedPeriodSum(bet.subscription) / subscriptionWorker.getSelectedDurationSum(bet.subscription)
  }

  override fun getAmountPerDrawWithoutOptions(bet: KNBetProxy): Long {
    return getAmountWithoutOptions(bet) / subscriptionWorker.getSelectedPeriodSum(bet.subscription) / subscriptionWorker.getSelectedDurationSum(bet.subscription)
  }

  override fun getAmountWithoutOptions(bet: KNBetProxy): Long {
    // Both subtracted totals are already scaled over all draws by the methods below.
    return bet.amount.toLong() - getOptionsAmount(bet) - getJokerPlusAmount(bet)
  }

  override fun getAmountWithoutObteVik(bet: KNBetProxy): Long {
    return bet.amount.toLong() - bet.obteVikAmount
  }

  override fun getJokerPlusAmount(bet: KNBetProxy): Int {
    val value = subscriptionWorker.getSelectedPeriodSum(bet.subscription) * subscriptionWorker.getSelectedDurationSum(bet.subscription)
    // With period sum 2 and duration sum 4 the draw count is 8, so a per-draw total of 3 gives 24.
    // For KENO bets with rejectedDraws it uses 7 draws instead, giving 21.
    return jokerWorker.getTotalAmount(bet.jokerPlus) * if (bet.rejectedDraws && gameType == KNGameTypeEnum.KENO) value - 1 else value
  }

  override fun getJokerPlusAmountPerDraw(bet: KNBetProxy): Int {
    return getJokerPlusAmount(bet) / subscriptionWorker.getSelectedPeriodSum(bet.subscription) / subscriptionWorker.getSelectedDurationSum(bet.subscription)
  }

  override fun getOptionsAmount(bet: KNBetProxy): Long {
    val value = subscriptionWorker.getSelectedPeriodSum(bet.subscription) * subscriptionWorker.getSelectedDurationSum(bet.subscription)
    return bet.grids.map { it.optionsAmount }.sum() * if (bet.rejectedDraws && gameType == KNGameTypeEnum.KENO) value - 1 else value
  }

  override fun getOptionsAmountPerDraw(bet: KNBetProxy): Long {
    return getOptionsAmount(bet) / subscriptionWorker.getSelectedPeriodSum(bet.subscription) / subscriptionWorker.getSelectedDurationSum(bet.subscription)
  }

  override fun getObteVikAmount(bet: KNBetProxy): Long {
    return bet.obteVikAmount
  }
}
