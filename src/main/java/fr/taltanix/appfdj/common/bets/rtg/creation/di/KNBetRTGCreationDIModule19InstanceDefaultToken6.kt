/*
 * Subclasses TypeReference with KNBetGridStateWorkerProtocol so that the generic argument survives
 * JVM erasure and can be read for Kodein lookups.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetGridStateWorkerProtocol
import org.kodein.type.TypeReference

class KNBetRTGCreationDIModule19InstanceDefaultToken6 : TypeReference<KNBetGridStateWorkerProtocol>()
