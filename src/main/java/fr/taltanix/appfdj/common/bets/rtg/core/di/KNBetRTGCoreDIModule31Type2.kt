/*
 * Captures KNBetMultichancesApiWorkerProtocol as a Kodein TypeReference, so the generic type
 * survives erasure for binding lookups.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetMultichancesApiWorkerProtocol
import org.kodein.type.TypeReference

class KNBetRTGCoreDIModule31Type2 : TypeReference<KNBetMultichancesApiWorkerProtocol>()
