/*
 * Captures KNDateNowWorkerProtocol as a Kodein TypeReference, giving a runtime token for that
 * type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.core.worker.datenow.KNDateNowWorkerProtocol
import org.kodein.type.TypeReference

class KNBetRTGCoreDIModule31Type7 : TypeReference<KNDateNowWorkerProtocol>()
