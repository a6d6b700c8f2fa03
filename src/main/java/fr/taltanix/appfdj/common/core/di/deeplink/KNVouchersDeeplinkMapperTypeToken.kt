/*
 * Extends Kodein's TypeReference to keep the KNVouchersDeeplinkMapper type readable at runtime for
 * Kodein binding.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.core.di.deeplink

import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNVouchersDeeplinkMapper
import org.kodein.type.TypeReference

class KNVouchersDeeplinkMapperTypeToken : TypeReference<KNVouchersDeeplinkMapper>()
