/*
 * KNBetSubscriptionMapperProtocol type token; KNBetMapperFactory uses it as the result type when
 * resolving subscriptionMapper for a game type.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetSubscriptionMapperProtocol
import org.kodein.type.TypeReference

class KNBetMapperTypeToken3 : TypeReference<KNBetSubscriptionMapperProtocol>()
