/*
 * Subclassing TypeReference captures KNBetSubscriptionWorkerProtocol as a reusable type token for
 * Kodein bindings and lookups.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetSubscriptionWorkerProtocol
import org.kodein.type.TypeReference

internal class KNBetSubscriptionWorkerProtocolTypeRef : TypeReference<KNBetSubscriptionWorkerProtocol>()
