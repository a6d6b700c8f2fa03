/*
 * Captures KNBetGridWorkerProtocol as the TypeReference argument, from which a Kodein type token
 * can be built at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetGridWorkerProtocol
import org.kodein.type.TypeReference

class KNBetRTGCreationDIModule19InstanceDefaultToken29 : TypeReference<KNBetGridWorkerProtocol>()
