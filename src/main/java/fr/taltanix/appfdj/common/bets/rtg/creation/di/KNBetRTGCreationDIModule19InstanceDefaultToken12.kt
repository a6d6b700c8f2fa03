/*
 * Records KNBetGroupGameStateWorkerProtocol as a TypeReference argument, so Kodein can build a
 * type token from this class's generic superclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetGroupGameStateWorkerProtocol
import org.kodein.type.TypeReference

class KNBetRTGCreationDIModule19InstanceDefaultToken12 : TypeReference<KNBetGroupGameStateWorkerProtocol>()
