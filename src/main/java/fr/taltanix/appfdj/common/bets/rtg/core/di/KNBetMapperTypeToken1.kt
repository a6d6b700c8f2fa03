/*
 * Keeps KNBetConfigStoreProtocol readable at runtime; KNBetMapperFactory reads its superType to
 * find the config store.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetConfigStoreProtocol
import org.kodein.type.TypeReference

class KNBetMapperTypeToken1 : TypeReference<KNBetConfigStoreProtocol>()
