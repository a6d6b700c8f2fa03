/*
 * KNBetJokerPlusMapperProtocol type token, read by KNBetMapperFactory to resolve jokerPlusMapper
 * without a game-type argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetJokerPlusMapperProtocol
import org.kodein.type.TypeReference

class KNBetMapperTypeToken4 : TypeReference<KNBetJokerPlusMapperProtocol>()
