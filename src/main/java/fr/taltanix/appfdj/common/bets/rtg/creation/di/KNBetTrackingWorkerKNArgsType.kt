/*
 * Subclassing TypeReference gives Kodein a runtime type token for the nested
 * KNBetTrackingWorker.KNArgs type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetTrackingWorker
import org.kodein.type.TypeReference

class KNBetTrackingWorkerKNArgsType : TypeReference<KNBetTrackingWorker.KNArgs>()
