/*
 * Keeps KNBetJokerPlusStateWorkerProtocol as the generic argument of TypeReference, letting Kodein
 * read the full type back despite JVM erasure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetJokerPlusStateWorkerProtocol
import org.kodein.type.TypeReference

class KNBetRTGCreationDIModule19InstanceDefaultToken26 : TypeReference<KNBetJokerPlusStateWorkerProtocol>()
