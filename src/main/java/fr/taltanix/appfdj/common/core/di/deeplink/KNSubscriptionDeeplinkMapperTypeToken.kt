/*
 * Extends Kodein's TypeReference so the KNSubscriptionDeeplinkMapper type stays readable at
 * runtime for binding and retrieval.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.core.di.deeplink

import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNSubscriptionDeeplinkMapper
import org.kodein.type.TypeReference

class KNSubscriptionDeeplinkMapperTypeToken : TypeReference<KNSubscriptionDeeplinkMapper>()
