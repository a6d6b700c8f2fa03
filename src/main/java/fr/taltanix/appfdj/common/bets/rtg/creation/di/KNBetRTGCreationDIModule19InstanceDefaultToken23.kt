/*
 * Subclasses TypeReference with KNBetSubscriptionStateWorkerProtocol so that type survives erasure
 * and a Kodein type token can be built from it.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetSubscriptionStateWorkerProtocol
import org.kodein.type.TypeReference

class KNBetRTGCreationDIModule19InstanceDefaultToken23 : TypeReference<KNBetSubscriptionStateWorkerProtocol>()
