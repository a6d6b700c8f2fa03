/*
 * Captures KNBetJokerPlusStateWorkerProtocol as a Kodein TypeReference subclass, so the type
 * survives erasure for runtime lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetJokerPlusStateWorkerProtocol
import org.kodein.type.TypeReference

class KNBetJokerPlusStateWorkerProtocolTypeReference : TypeReference<KNBetJokerPlusStateWorkerProtocol>()
