@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.core.di.deeplink

import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNMivaTorDeeplinkMapper
import org.kodein.type.TypeReference

/**
 * Keeps KNMivaTorDeeplinkMapper readable at runtime for Kodein binding and retrieval.
 */
class KNMivaTorDeeplinkMapperTypeToken : TypeReference<KNMivaTorDeeplinkMapper>()
