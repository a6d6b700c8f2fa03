/*
 * Fixes KNBetGridWorkerProtocol as the TypeReference argument, keeping that type available at
 * runtime through the generic superclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetGridWorkerProtocol
import org.kodein.type.TypeReference

class KNBetRTGCreationDIModule19InstanceDefaultToken14 : TypeReference<KNBetGridWorkerProtocol>()
