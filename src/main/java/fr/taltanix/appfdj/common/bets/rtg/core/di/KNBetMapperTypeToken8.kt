/*
 * KNBetCodeMapperProtocol type token, the result type KNBetMapperFactory requests for codeMapper
 * together with the game type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetCodeMapperProtocol
import org.kodein.type.TypeReference

class KNBetMapperTypeToken8 : TypeReference<KNBetCodeMapperProtocol>()
