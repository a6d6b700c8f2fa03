/*
 * Kodein type token for KNBetMatchingWorkerProtocol, whose generic argument is kept in the
 * superclass signature for runtime lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.details.worker

import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetMatchingWorkerProtocol

import org.kodein.type.TypeReference

class KNMineTiaWorkerSpecialInlinedInstanceDefault2 :
    TypeReference<KNBetMatchingWorkerProtocol>()
