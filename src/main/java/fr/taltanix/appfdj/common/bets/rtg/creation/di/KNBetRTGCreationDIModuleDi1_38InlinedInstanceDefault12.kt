/*
 * Keeps KNBetDematMapperProtocol as generic supertype so superType survives erasure and supplies
 * the demat mapper's result type token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.creation.di

import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetDematMapperProtocol
import org.kodein.type.TypeReference

class KNBetRTGCreationDIModuleDi1_38InlinedInstanceDefault12 : TypeReference<KNBetDematMapperProtocol>()
