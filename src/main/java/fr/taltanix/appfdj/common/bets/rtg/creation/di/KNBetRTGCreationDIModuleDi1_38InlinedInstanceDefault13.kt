/*
 * Records KNBetStateConfigStoreProtocol as generic supertype; its superType gives the token for
 * the argument-free state config store lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.core.store.KNBetStateConfigStoreProtocol
import org.kodein.type.TypeReference

class KNBetRTGCreationDIModuleDi1_38InlinedInstanceDefault13 : TypeReference<KNBetStateConfigStoreProtocol>()
