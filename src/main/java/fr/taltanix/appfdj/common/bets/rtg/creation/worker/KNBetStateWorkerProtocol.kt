/*
 * Contract for the bet-preparation state worker. Every reset, update, favorites and preference
 * call returns the resulting KNBetPreparationProxy, and the action, favorites and preference
 * updates are suspend functions. fetchState gives the current state for a config; the multichances
 * worker uses it as the old state before applying an action.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetRecapDemat
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetStateConfigProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.KNBetAction
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum

interface KNBetStateWorkerProtocol {
    fun resetStateWithPeriod(
        drawMasks: Int,
        betConfig: KNBetStateConfigProxy
    ): KNBetPreparationProxy

    fun resetState(betConfig: KNBetStateConfigProxy): KNBetPreparationProxy

    /**
     * The bet is nullable here, unlike in the updateState overload that takes a KNBetRecapDemat.
     */
    fun resetState(
        bet: KNBetRecapDemat?,
        betConfig: KNBetStateConfigProxy
    ): KNBetPreparationProxy

    /**
     * fromPrepaScreen defaults to false, so callers outside the preparation screen can leave it
     * out.
     */
    suspend fun updateState(
        action: KNBetAction,
        betConfig: KNBetStateConfigProxy,
        fromPrepaScreen: Boolean = false
    ): KNBetPreparationProxy

    fun updateState(
        bet: KNBetRecapDemat,
        betConfig: KNBetStateConfigProxy
    ): KNBetPreparationProxy

    fun updateState(state: KNBetPreparationProxy): KNBetPreparationProxy

    suspend fun updateFavoritesState(state: KNBetPreparationProxy): KNBetPreparationProxy

    suspend fun updateBetPreference(
        betPreference: KNBetPreferenceEnum,
        betConfig: KNBetStateConfigProxy,
        state: KNBetPreparationProxy
    ): KNBetPreparationProxy

    /**
     * maxGrids defaults to null, so callers can fetch without giving a grid limit.
     */
    fun fetchState(
        betConfig: KNBetStateConfigProxy,
        maxGrids: Int? = null
    ): KNBetPreparationProxy

    fun clearStates()

    fun actionMustBeRejected(
        oldState: KNBetPreparationProxy,
        action: KNBetAction,
        betConfig: KNBetStateConfigProxy
    ): Boolean
}
