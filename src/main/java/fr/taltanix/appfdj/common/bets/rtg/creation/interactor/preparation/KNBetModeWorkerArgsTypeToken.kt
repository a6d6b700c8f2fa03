/*
 * Captures the nested KNBetModeWorker.KNArgs type as a Kodein TypeReference for lookups keyed by
 * that type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.interactor.preparation

import org.kodein.type.TypeReference
import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetModeWorker

public class KNBetModeWorkerArgsTypeToken: TypeReference<KNBetModeWorker.KNArgs>()
