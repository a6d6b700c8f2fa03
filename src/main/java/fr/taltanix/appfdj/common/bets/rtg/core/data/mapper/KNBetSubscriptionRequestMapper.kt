/*
 * Implements the subscription request mapper protocol around a subscription worker, declaring no
 * members.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.mapper

import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetSubscriptionWorkerProtocol

internal class KNBetSubscriptionRequestMapper(
    private val betSubscriptionWorker: KNBetSubscriptionWorkerProtocol
) : KNBetSubscriptionRequestMapperProtocol
