/*
 * Keeps KNBetPreferenceStoreProtocol as the generic argument of TypeReference so its type can be
 * read back from the superclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetPreferenceStoreProtocol
import org.kodein.type.TypeReference

class KNBetRTGCreationDIModule19InstanceDefaultToken19 : TypeReference<KNBetPreferenceStoreProtocol>()
