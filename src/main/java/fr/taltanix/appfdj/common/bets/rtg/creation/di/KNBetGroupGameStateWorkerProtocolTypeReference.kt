/*
 * Subclassing Kodein's TypeReference keeps KNBetGroupGameStateWorkerProtocol available at runtime;
 * the suppressions let a public class extend it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetGroupGameStateWorkerProtocol
import org.kodein.type.TypeReference

class KNBetGroupGameStateWorkerProtocolTypeReference : TypeReference<KNBetGroupGameStateWorkerProtocol>()
