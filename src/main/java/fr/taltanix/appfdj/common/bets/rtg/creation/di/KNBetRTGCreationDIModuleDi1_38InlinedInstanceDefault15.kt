/*
 * Keeps KNBetMapperProtocol as generic supertype so superType yields the result type token for the
 * bet mapper lookup.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetMapperProtocol
import org.kodein.type.TypeReference

class KNBetRTGCreationDIModuleDi1_38InlinedInstanceDefault15 : TypeReference<KNBetMapperProtocol>()
