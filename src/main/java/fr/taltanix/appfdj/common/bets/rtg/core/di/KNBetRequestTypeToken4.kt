/*
 * Type token for KNBetJokerPlusRequestMapperProtocol; subclassing TypeReference keeps the generic
 * argument available after erasure.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetJokerPlusRequestMapperProtocol
import org.kodein.type.TypeReference

class KNBetRequestTypeToken4 : TypeReference<KNBetJokerPlusRequestMapperProtocol>()
