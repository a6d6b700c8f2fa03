/*
 * Captures the nested KNBetGridStateWorker.KNArgs type as a TypeReference argument, readable at
 * runtime through the generic superclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.worker.KNBetGridStateWorker
import org.kodein.type.TypeReference

class KNBetRTGCreationDIModule19InstanceDefaultToken5 : TypeReference<KNBetGridStateWorker.KNArgs>()
