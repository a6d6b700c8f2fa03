/*
 * Subclassing TypeReference fixes KNBetConfigWorkerProtocol as the captured type argument, giving
 * Kodein a reusable type token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetConfigWorkerProtocol
import org.kodein.type.TypeReference

internal class KNBetConfigWorkerProtocolTypeRef : TypeReference<KNBetConfigWorkerProtocol>()
