/*
 * Subclassing TypeReference records KNBetGridStateWorkerProtocol as a runtime type token; the
 * suppressions permit the otherwise invisible superclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetGridStateWorkerProtocol
import org.kodein.type.TypeReference

class KNBetGridStateWorkerProtocolTypeReference : TypeReference<KNBetGridStateWorkerProtocol>()
