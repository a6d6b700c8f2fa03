/*
 * Captures KNBetGridWorkerProtocol in a TypeReference subclass, so Kodein can read the type at
 * runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetGridWorkerProtocol
import org.kodein.type.TypeReference

class KNBetGridWorkerProtocolTypeReference : TypeReference<KNBetGridWorkerProtocol>()
