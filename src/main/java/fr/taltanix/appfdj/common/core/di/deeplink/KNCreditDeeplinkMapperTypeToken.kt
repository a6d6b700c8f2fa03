/*
 * Extends Kodein's TypeReference to keep the KNCreditDeeplinkMapper type readable at runtime for
 * Kodein binding.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.core.di.deeplink

import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNCreditDeeplinkMapper
import org.kodein.type.TypeReference

class KNCreditDeeplinkMapperTypeToken : TypeReference<KNCreditDeeplinkMapper>()
