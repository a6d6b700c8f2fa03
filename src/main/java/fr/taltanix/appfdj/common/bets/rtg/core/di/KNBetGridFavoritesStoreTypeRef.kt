@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetGridFavoritesStoreProtocol
import org.kodein.type.TypeReference

/**
 * Captures the generic type argument through its superclass.
 */
class KNBetGridFavoritesStoreTypeRef : TypeReference<KNBetGridFavoritesStoreProtocol>()
