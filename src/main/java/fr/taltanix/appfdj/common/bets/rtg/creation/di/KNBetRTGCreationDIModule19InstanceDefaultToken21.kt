/*
 * Records KNBetGridStateWorkerProtocol as the TypeReference argument, keeping the full generic
 * type readable from this class's declared superclass at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetGridStateWorkerProtocol
import org.kodein.type.TypeReference

class KNBetRTGCreationDIModule19InstanceDefaultToken21 : TypeReference<KNBetGridStateWorkerProtocol>()
