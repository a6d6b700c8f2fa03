/*
 * Captures KNBetPreferenceStoreProtocol in a Kodein TypeReference subclass, so the type can be
 * read at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetPreferenceStoreProtocol
import org.kodein.type.TypeReference

class KNBetPreferenceStoreProtocolTypeReference : TypeReference<KNBetPreferenceStoreProtocol>()
