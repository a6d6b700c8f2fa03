@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.core.di.deeplink

import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNDaldeRelDeeplinkMapper
import org.kodein.type.TypeReference

/**
 * Same captured type as KNDaldeRelDeeplinkMapperTypeToken, only the class differs.
 */
class KNDaldeRelDeeplinkMapperAltTypeToken : TypeReference<KNDaldeRelDeeplinkMapper>()
