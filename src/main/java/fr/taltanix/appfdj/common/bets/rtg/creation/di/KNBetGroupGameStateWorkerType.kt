/*
 * Captures KNBetGroupGameStateWorker as a Kodein type token by subclassing TypeReference with that
 * argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetGroupGameStateWorker
import org.kodein.type.TypeReference

class KNBetGroupGameStateWorkerType : TypeReference<KNBetGroupGameStateWorker>()
