/*
 * Names KNBetStoreProtocol as the TypeReference argument, so its full type stays readable through
 * the generic superclass at runtime.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.store.KNBetStoreProtocol
import org.kodein.type.TypeReference

class KNBetRTGCreationDIModule19InstanceToken2 : TypeReference<KNBetStoreProtocol>()
