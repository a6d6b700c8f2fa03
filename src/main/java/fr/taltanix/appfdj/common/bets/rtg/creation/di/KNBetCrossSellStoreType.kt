/*
 * Subclassing TypeReference gives Kodein a runtime type token for KNBetCrossSellStore, preserving
 * its generic argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.store.KNBetCrossSellStore
import org.kodein.type.TypeReference

class KNBetCrossSellStoreType : TypeReference<KNBetCrossSellStore>()
