/*
 * Declares KNBetMultichancesWorkerProtocol as the generic argument of TypeReference, letting a
 * Kodein type token read the full type from the superclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetMultichancesWorkerProtocol
import org.kodein.type.TypeReference

class KNBetRTGCreationDIModule19InstanceDefaultToken16 : TypeReference<KNBetMultichancesWorkerProtocol>()
