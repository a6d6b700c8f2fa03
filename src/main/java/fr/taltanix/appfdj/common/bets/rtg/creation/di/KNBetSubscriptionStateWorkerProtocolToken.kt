@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetSubscriptionStateWorkerProtocol
import org.kodein.type.TypeReference

/**
 * A type-reference to [KNBetSubscriptionStateWorkerProtocol].
 */
class KNBetSubscriptionStateWorkerProtocolToken : TypeReference<KNBetSubscriptionStateWorkerProtocol>()
