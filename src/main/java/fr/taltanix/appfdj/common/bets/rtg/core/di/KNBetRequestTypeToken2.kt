/*
 * Runtime type token for KNBetSubscriptionRequestMapperProtocol; the generic argument survives
 * erasure because it is fixed in the class signature.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetSubscriptionRequestMapperProtocol
import org.kodein.type.TypeReference

class KNBetRequestTypeToken2 : TypeReference<KNBetSubscriptionRequestMapperProtocol>()
