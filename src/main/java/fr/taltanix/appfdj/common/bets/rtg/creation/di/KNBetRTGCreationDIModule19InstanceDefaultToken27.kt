/*
 * Fixes KNBetGroupGameStateWorkerProtocol as a TypeReference type argument so the full type is
 * recoverable at runtime through the declared superclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetGroupGameStateWorkerProtocol
import org.kodein.type.TypeReference

class KNBetRTGCreationDIModule19InstanceDefaultToken27 : TypeReference<KNBetGroupGameStateWorkerProtocol>()
