/*
 * Captures KNBetStateConfigStoreProtocol in a Kodein TypeReference, whose subclass keeps the type
 * argument at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetStateConfigStoreProtocol
import org.kodein.type.TypeReference

class KNBetRTGCoreDIModule31Type3 : TypeReference<KNBetStateConfigStoreProtocol>()
