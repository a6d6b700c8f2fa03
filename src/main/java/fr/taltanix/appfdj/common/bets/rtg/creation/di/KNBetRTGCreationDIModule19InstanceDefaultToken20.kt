/*
 * Captures the nested KNBetGridStateWorker.KNArgs type through TypeReference, so Kodein can build
 * a token for that argument type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetGridStateWorker
import org.kodein.type.TypeReference

class KNBetRTGCreationDIModule19InstanceDefaultToken20 : TypeReference<KNBetGridStateWorker.KNArgs>()
