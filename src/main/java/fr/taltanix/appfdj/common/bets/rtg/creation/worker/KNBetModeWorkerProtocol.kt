/*
 * Contract for the worker that drives a bet's mode through its whole flow: initialisation (plain,
 * from a dematerialised recap or from a period mask), config fetch, last bet and replay, flash
 * grids, options, edits, bet preference and final play. Nearly every operation reports back
 * through callbacks rather than a return value, most carrying two KNBetPreparationProxy values and
 * a KNBetStateConfigProxy. oldState exposes a preparation held by the implementation, and
 * actionMustBeRejected lets a caller screen an action before dispatch. Only fetchLastBet suspends,
 * and it takes its last-bet source as a suspending lambda.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetRecapDemat
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetGridCreationType
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetOptionsCompatibilityEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNLastBetWrapper
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum

interface KNBetModeWorkerProtocol {
    /**
     * The callback's two preparation arguments share one type, so only their order tells them
     * apart at each call site.
     */
    fun init(init: (KNBetPreparationProxy, KNBetPreparationProxy, KNBetStateConfigProxy) -> Unit)
    val oldState: KNBetPreparationProxy
    fun initWithDemat(
        betDemat: KNBetRecapDemat,
        creationType: KNBetGridCreationType,
        init: (KNBetPreparationProxy, KNBetPreparationProxy, KNBetStateConfigProxy) -> Unit,
    )

    fun initWithPeriod(
        periodDrawMasks: Int,
        init: (KNBetPreparationProxy, KNBetPreparationProxy, KNBetStateConfigProxy) -> Unit,
    )

    /**
     * reset defaults to false. The result arrives through onSuccess or onError and is never returned.
     */
    fun fetchConfig(
        reset: Boolean = false,
        onSuccess: (KNBetConfigWrapper) -> Unit,
        onError: (Throwable) -> Unit
    )

    fun actionMustBeRejected(action: KNBetAction): Boolean

    /**
     * Outcomes are split across five callbacks: update on success, otherwise authenticationFF,
     * authenticationRequired, noLastBet or error; the lastBet source may yield null.
     */
    suspend fun fetchLastBet(
        action: KNBetAction.KNLastBetAction.Click,
        lastBet: suspend () -> KNLastBetWrapper?,
        update: (KNBetPreparationProxy, KNBetPreparationProxy, KNBetStateConfigProxy) -> Unit,
        authenticationFF: () -> Unit,
        authenticationRequired: () -> Unit,
        noLastBet: () -> Unit,
        error: () -> Unit,
    )

    /**
     * Unlike fetchLastBet, this does not suspend and has no authenticationRequired or noLastBet
     * callback.
     */
    fun replay(
        betId: Long,
        init: (KNBetPreparationProxy, KNBetPreparationProxy, KNBetStateConfigProxy) -> Unit,
        authenticationFF: () -> Unit,
        error: () -> Unit,
    )

    fun addFlash(
        action: KNBetAction.KNGridAction.AddFlash,
        onSuccess: (KNBetPreparationProxy, KNBetPreparationProxy, KNBetStateConfigProxy) -> Unit,
        onError: () -> Unit,
    )

    fun flash(
        action: KNBetAction.KNGridAction.Flash,
        onSuccess: (KNBetPreparationProxy, KNBetPreparationProxy, KNBetStateConfigProxy) -> Unit,
        onError: () -> Unit,
    )

    fun flashGroup(
        action: KNBetAction.KNGridAction.FlashGroup,
        onSuccess: (KNBetPreparationProxy, KNBetPreparationProxy, KNBetStateConfigProxy) -> Unit,
        onError: () -> Unit,
    )

    /**
     * The failure callback here is named error where the single-flash methods use onError, and it
     * receives no cause.
     */
    fun flashMultiple(
        action: KNBetAction.KNGridAction.FlashMultiple,
        update: (KNBetPreparationProxy, KNBetPreparationProxy, KNBetStateConfigProxy) -> Unit,
        error: () -> Unit,
    )

    /**
     * The failure callback carries the compatibility verdict and a list of strings, along with a
     * preparation and a config.
     */
    fun betOptions(
        action: KNBetAction,
        update: (KNBetPreparationProxy, KNBetPreparationProxy, KNBetStateConfigProxy) -> Unit,
        error: (KNBetOptionsCompatibilityEnum, List<String>, KNBetPreparationProxy, KNBetStateConfigProxy) -> Unit,
    )

    fun defaultAction(
        action: KNBetAction,
        updateAction: (KNBetPreparationProxy, KNBetPreparationProxy, KNBetStateConfigProxy) -> Unit,
        errorAction: () -> Unit,
    )

    /**
     * Only a success callback exists, so this contract reports no failure for an edit.
     */
    fun edit(
        action: KNBetAction.Edit,
        fromPrepaScreen: Boolean,
        onSuccess: (KNBetPreparationProxy, KNBetPreparationProxy, KNBetStateConfigProxy) -> Unit,
    )

    fun editWithBet(
        bet: KNBetRecapDemat,
        creationType: KNBetGridCreationType,
        update: (KNBetPreparationProxy, KNBetPreparationProxy, KNBetStateConfigProxy) -> Unit,
    )

    fun authenticationCancelled(
        update: (KNBetPreparationProxy, KNBetPreparationProxy, KNBetStateConfigProxy) -> Unit,
    )

    fun changeBetPreference(
        update: (KNBetPreparationProxy, KNBetPreparationProxy, KNBetStateConfigProxy) -> Unit,
        betPreferenceFF: (KNBetPreferenceEnum) -> Unit,
    )

    fun isFeatureFlippedOnline(): Boolean

    fun isFeatureFlippedRetail(): Boolean

    /**
     * Unlike the two fixed-channel checks above, this one is keyed by the given preference.
     */
    fun isFeatureFlipped(betPreference: KNBetPreferenceEnum): Boolean

    /**
     * Only onError (retail recap) receives a KNBetRecapDemat. onSuccess (online recap) takes no argument.
     */
    fun play(
        onSuccess: () -> Unit,
        onError: (recapDemat: KNBetRecapDemat) -> Unit,
    )
}
