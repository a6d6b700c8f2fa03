/*
 * Captures the nested KNBetTrackingWorker.KNArgs type as a Kodein TypeReference, letting the
 * worker's arguments be bound and retrieved by type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import org.kodein.type.TypeReference
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetTrackingWorker

public class KNBetTrackingWorkerArgsTypeToken: TypeReference<KNBetTrackingWorker.KNArgs>()
