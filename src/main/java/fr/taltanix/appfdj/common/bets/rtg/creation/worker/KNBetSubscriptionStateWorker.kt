/*
 * Keeps the subscription part of a bet being prepared in step with user actions, and returns a new
 * KNBetPreparationProxy through nested copy calls instead of changing old. init builds the
 * starting subscription through the mapper. actionMustBeRejected lets a caller screen duration
 * clicks before they reach manageAction. manageAction sends subscription clicks to
 * manageSpecificAction, which asks betSubscriptionWorker for the toggled periods, durations or
 * rule flag. A successful last-bet load or replay overwrites the subscription with the one carried
 * by the action.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetSubscriptionMapperProtocol
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetSubscriptionProxy
import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetSubscriptionWorkerProtocol
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction.KNLastBetAction
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction.KNSubscriptionAction.KNJalvaRelRuleClick
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction.KNSubscriptionAction.KNDurationClick
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction.KNSubscriptionAction.KNPeriodClick
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum

internal class KNBetSubscriptionStateWorker(
    private val betSubscriptionWorker : KNBetSubscriptionWorkerProtocol,
    private val betSubscriptionMapper : KNBetSubscriptionMapperProtocol
): KNBetSubscriptionStateWorkerProtocol {

    /**
     * A null selectedDrawMasks becomes an empty list, so the mapper always gets a non-null list.
     * This matters because the interface default only covers an omitted argument, not an explicit
     * null.
     */
    override fun init(betPreference : KNBetPreferenceEnum, betConfig : KNBetStateConfigProxy, selectedDrawMasks : List<Int>?): KNBetSubscriptionProxy {
        return betSubscriptionMapper.toSubscriptionProxy(
            betPreference = betPreference,
            betConfig = betConfig,
            selectedDrawMasks ?: emptyList()
        )
    }

    // A click on an unknown or already selected duration is rejected
    override fun actionMustBeRejected(
        action : KNBetAction.KNSubscriptionAction,
        old : KNBetPreparationProxy
    ): Boolean  = when (action) {
        is KNDurationClick -> betSubscriptionWorker.getDurationById(
            subscription = old.bet.subscription,
            durationId = action.mask.id
        )?.selected ?: true
        else -> false
    }

    /**
     * Any action not matched below returns the same old instance untouched.
     */
    override fun manageAction(action: KNBetAction, old: KNBetPreparationProxy, betConfig: KNBetStateConfigProxy): KNBetPreparationProxy {
        return when {
            action is KNBetAction.KNSubscriptionAction -> manageSpecificAction(
                action = action,
                old = old,
                betConfig = betConfig
            )
            // The restored bet's whole subscription replaces the current one rather than being
            // merged. Only the subscription is swapped, so the bet-level jalvaRel keeps its
            // previous value.
            action is KNLastBetAction.Success -> old.copy(
                bet = old.bet.copy(
                    subscription = action.bet.subscription
                )
            )
            // Handled exactly like KNLastBetAction.Success.
            action is KNBetAction.KNReplaySuccess -> old.copy(
                bet = old.bet.copy(
                    subscription = action.bet.subscription
                )
            )
            else -> old
        }
    }

    /**
     * The when is used as an expression and has no else branch, so it must cover every
     * KNSubscriptionAction subtype. A new subtype will not compile until it is handled here.
     */
    fun manageSpecificAction(action : KNBetAction.KNSubscriptionAction, old: KNBetPreparationProxy, betConfig: KNBetStateConfigProxy): KNBetPreparationProxy {
        return when (action) {
            is KNPeriodClick -> old.copy(
                bet = old.bet.copy(
                    subscription = old.bet.subscription.copy(
                        periods = betSubscriptionWorker.togglePeriodById(
                            subscription = old.bet.subscription,
                            periodId = action.mask.id
                        )
                    )
                )
            )
            is KNDurationClick -> {
                // jalvaRel is derived only from the clicked duration id, not from the previous
                // state.
                val jalvaRel = betSubscriptionWorker.toggleJalvaRel(action.mask.id)
                // The full updated duration list is kept because the period draw days below are
                // recomputed from it, not from the old durations.
                val updateDurations = betSubscriptionWorker.toggleDurationById(
                    subscription = old.bet.subscription,
                    durationId = action.mask.id
                )
                val updatePeriods = old.bet.subscription.periods.map { period ->
                    val newDuration = updateDurations.first { it.selected }
                    // Only subValue changes: it becomes the draw day the mapper derives from
                    // betConfig, this period and the new duration's value. The periods are then
                    // reordered by that value.
                    period.copy(
                        subValue = betSubscriptionMapper.getPeriodDrawDay(
                            betConfig = betConfig,
                            period = period,
                            duration = newDuration.value
                        )
                    )
                }.sortedBy { it.subValue }
                // jalvaRel is written to both the subscription and the bet so the two never
                // disagree.
                old.copy(
                    bet = old.bet.copy(
                        subscription = old.bet.subscription.copy(
                            periods = updatePeriods,
                            durations = updateDurations,
                            jalvaRel = jalvaRel
                        ),
                        jalvaRel = jalvaRel
                    )
                )
            }
            is KNJalvaRelRuleClick -> old.copy(
                bet = old.bet.copy(
                    subscription = betSubscriptionWorker.toggleJalvaRelValid(
                        subscription = old.bet.subscription,
                        checked = action.checked
                    )
                )
            )
        }
    }
}
