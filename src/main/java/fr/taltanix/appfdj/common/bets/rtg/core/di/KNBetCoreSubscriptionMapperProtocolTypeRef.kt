/*
 * A TypeReference subclass that captures KNBetCoreSubscriptionMapperProtocol, so Kodein can look
 * up that type through this reusable token.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.bets.rtg.core.di

import fr.taltanix.appfdj.common.bets.rtg.core.data.mapper.KNBetCoreSubscriptionMapperProtocol
import org.kodein.type.TypeReference

internal class KNBetCoreSubscriptionMapperProtocolTypeRef : TypeReference<KNBetCoreSubscriptionMapperProtocol>()
