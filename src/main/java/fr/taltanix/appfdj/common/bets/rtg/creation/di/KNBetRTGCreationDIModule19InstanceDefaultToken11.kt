/*
 * Subclasses TypeReference with KNBetJokerPlusStateWorkerProtocol so the full generic type
 * survives erasure through the declared superclass for Kodein lookups.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetJokerPlusStateWorkerProtocol
import org.kodein.type.TypeReference

class KNBetRTGCreationDIModule19InstanceDefaultToken11 : TypeReference<KNBetJokerPlusStateWorkerProtocol>()
