/*
 * KNBetMultichancesMapperProtocol type token, read by KNBetMapperFactory to resolve
 * multichancesMapper, which takes no game-type argument.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetMultichancesMapperProtocol
import org.kodein.type.TypeReference

class KNBetMapperTypeToken12 : TypeReference<KNBetMultichancesMapperProtocol>()
