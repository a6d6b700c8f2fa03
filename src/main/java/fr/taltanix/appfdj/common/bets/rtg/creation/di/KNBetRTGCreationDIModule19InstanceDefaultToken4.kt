/*
 * Preserves KNBetPreferenceStoreProtocol in a TypeReference supertype so a Kodein type token can
 * read the complete type at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetPreferenceStoreProtocol
import org.kodein.type.TypeReference

class KNBetRTGCreationDIModule19InstanceDefaultToken4 : TypeReference<KNBetPreferenceStoreProtocol>()
