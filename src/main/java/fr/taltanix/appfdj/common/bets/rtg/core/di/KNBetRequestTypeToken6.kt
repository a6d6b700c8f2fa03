/*
 * Type token for KNBetMultichancesWorkerProtocol, kept in the superclass signature so it can be
 * read at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.worker.KNBetMultichancesWorkerProtocol
import org.kodein.type.TypeReference

class KNBetRequestTypeToken6 : TypeReference<KNBetMultichancesWorkerProtocol>()
