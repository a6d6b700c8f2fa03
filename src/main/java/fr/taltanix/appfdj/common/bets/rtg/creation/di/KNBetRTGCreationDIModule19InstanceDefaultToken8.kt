/*
 * Records KNBetSubscriptionStateWorkerProtocol as the generic argument of TypeReference, readable
 * from this class's superclass when Kodein builds a type token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetSubscriptionStateWorkerProtocol
import org.kodein.type.TypeReference

class KNBetRTGCreationDIModule19InstanceDefaultToken8 : TypeReference<KNBetSubscriptionStateWorkerProtocol>()
