@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.details.worker

import fr.taltanix.appfdj.common.bets.history.worker.KNBetsJalvaRelHistoryWorkerProtocol

import org.kodein.type.TypeReference

/**
 * Captures KNBetsJalvaRelHistoryWorkerProtocol as a generic type token for Kodein.
 */
class KNMineTiaWorkerSpecialInlinedInstanceDefault23 :
    TypeReference<KNBetsJalvaRelHistoryWorkerProtocol>()
