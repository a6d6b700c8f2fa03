/*
 * KNBetGridMapperProtocol type token; its superType is the result type KNBetMapperFactory asks for
 * when resolving gridMapper.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetGridMapperProtocol
import org.kodein.type.TypeReference

class KNBetMapperTypeToken6 : TypeReference<KNBetGridMapperProtocol>()
