/*
 * Subclassing Kodein's TypeReference keeps KNBetStoreProtocol readable at runtime despite erasure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.store.KNBetStoreProtocol
import org.kodein.type.TypeReference

class KNBetStoreProtocolTypeReference : TypeReference<KNBetStoreProtocol>()
