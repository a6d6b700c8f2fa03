/*
 * Extends Kodein's TypeReference so the KNParionsSportEnLigneDeeplinkMapper type stays readable at
 * runtime for Kodein binding and retrieval.
 */
@file:Suppress("INVISIBLE_REFERENCE", "EXPOSED_SUPER_CLASS")

package fr.taltanix.appfdj.common.core.di.deeplink

import fr.taltanix.appfdj.common.core.data.deeplink.mapper.KNParionsSportEnLigneDeeplinkMapper
import org.kodein.type.TypeReference

class KNParionsSportEnLigneDeeplinkMapperTypeToken : TypeReference<KNParionsSportEnLigneDeeplinkMapper>()
