/*
 * Declares a hook that traces a CaldaRio action together with the bet proxy passed as its old
 * state.
 */
package fr.taltanix.appfdj.common.bets.rtg.creation.worker

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.interactor.confirm.KNCaldaRioAction

interface KNCaldaRioTrackingWorkerProtocol {
    fun trace(action: KNCaldaRioAction, oldState: KNBetProxy)
}
