/*
 * Captures KNBetMultichancesStateConfigStoreProtocol as a Kodein TypeReference; the suppressions
 * let it extend that library base class.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetMultichancesStateConfigStoreProtocol
import org.kodein.type.TypeReference

class KNBetRTGCoreDIModule31Type4 : TypeReference<KNBetMultichancesStateConfigStoreProtocol>()
