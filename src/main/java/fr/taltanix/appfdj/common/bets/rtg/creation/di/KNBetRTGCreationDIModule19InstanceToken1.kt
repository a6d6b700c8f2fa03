/*
 * Holds KNBetStoreProtocol as a TypeReference type argument, letting Kodein build a runtime type
 * token from the superclass.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.creation.store.KNBetStoreProtocol
import org.kodein.type.TypeReference

class KNBetRTGCreationDIModule19InstanceToken1 : TypeReference<KNBetStoreProtocol>()
