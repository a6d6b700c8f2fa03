/*
 * Kodein type token for KNDrawResultWorkerProtocol, whose generic argument is kept readable at
 * runtime by subclassing TypeReference.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.details.worker

import fr.taltanix.appfdj.common.draws.result.worker.KNDrawResultWorkerProtocol

import org.kodein.type.TypeReference

class KNMineTiaWorkerSpecialInlinedInstanceDefault4 :
    TypeReference<KNDrawResultWorkerProtocol>()
