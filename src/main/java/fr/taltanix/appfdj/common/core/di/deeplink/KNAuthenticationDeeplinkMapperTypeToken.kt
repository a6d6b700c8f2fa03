/*
 * Extends Kodein's TypeReference so the KNAuthenticationDeeplinkMapper type stays readable at
 * runtime for binding and retrieval.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.core.di.deeplink

import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNAuthenticationDeeplinkMapper
import org.kodein.type.TypeReference

class KNAuthenticationDeeplinkMapperTypeToken : TypeReference<KNAuthenticationDeeplinkMapper>()
