/*
 * KNBetSubscriptionWorkerProtocol type token; KNBetMapperFactory reads its superType as the result
 * type of the subscriptionWorker lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetSubscriptionWorkerProtocol
import org.kodein.type.TypeReference

class KNBetMapperTypeToken11 : TypeReference<KNBetSubscriptionWorkerProtocol>()
