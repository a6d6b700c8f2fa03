/*
 * Type token that fixes KNBetGridRequestMapperProtocol as TypeReference's generic argument,
 * readable at runtime through superType.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetGridRequestMapperProtocol
import org.kodein.type.TypeReference

class KNBetRequestTypeToken3 : TypeReference<KNBetGridRequestMapperProtocol>()
