/*
 * Extends Kodein's TypeReference so the KNFavoritesDeeplinkMapper type stays readable at runtime
 * for binding and retrieval.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.core.di.deeplink

import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNFavoritesDeeplinkMapper
import org.kodein.type.TypeReference

class KNFavoritesDeeplinkMapperTypeToken : TypeReference<KNFavoritesDeeplinkMapper>()
