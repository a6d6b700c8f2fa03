/*
 * Subclassing TypeReference records KNBetNumberStateWorkerProtocol as a runtime type token; the
 * suppressions permit extending the less visible superclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetNumberStateWorkerProtocol
import org.kodein.type.TypeReference

class KNBetNumberStateWorkerProtocolTypeReference : TypeReference<KNBetNumberStateWorkerProtocol>()
