/*
 * Subclassing Kodein's TypeReference keeps KNBetConfigWorkerProtocol readable at runtime; the
 * suppressions let this public class extend it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetConfigWorkerProtocol
import org.kodein.type.TypeReference

class KNBetConfigWorkerProtocolTypeReference : TypeReference<KNBetConfigWorkerProtocol>()
