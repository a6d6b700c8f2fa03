/*
 * Captures the nested KNBetGridStateWorker.KNArgs type as a Kodein TypeReference subclass, so the
 * type survives erasure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetGridStateWorker
import org.kodein.type.TypeReference

class KNBetGridStateWorkerArgsTypeReference : TypeReference<KNBetGridStateWorker.KNArgs>()
