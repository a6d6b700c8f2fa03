/*
 * Captures KNBetTrackingWorkerProtocol as a Kodein TypeReference, so that bindings and retrievals
 * can be keyed by that worker interface.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import org.kodein.type.TypeReference
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetTrackingWorkerProtocol

public class KNBetTrackingWorkerProtocolTypeToken: TypeReference<KNBetTrackingWorkerProtocol>()
