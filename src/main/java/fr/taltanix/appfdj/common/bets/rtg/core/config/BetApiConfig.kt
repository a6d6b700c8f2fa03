/*
 * Builds the content-type and accept header pairs that several games share in
 * KNBetApiPropertiesEnum. Each call creates a new KNBetApiRequestProperties.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.config

import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetApiRequestProperties
import fr.taltanix.appfdj.common.core.data.common.proxy.KNDefaultContentTypeEnum
import fr.taltanix.appfdj.common.core.data.common.proxy.toApplicationContentType

/**
 * Flash calls send and accept the default application JSON type, read from one enum constant for
 * both fields.
 */
internal fun getBetFlashRequestProperties(): KNBetApiRequestProperties = KNDefaultContentTypeEnum.APPLICATION_JSON.let {
    KNBetApiRequestProperties(
        contentType = it.contentType,
        accept = it.contentType
    )
}

/**
 * Multichances config sends a vendor pack-type list type but accepts any response type.
 */
internal fun getBetMultichancesConfigRequestProperties(): KNBetApiRequestProperties = KNBetApiRequestProperties(
    contentType = "vnd.lotsys.xs.rtg.common.dto.pack.type.list-1+json".toApplicationContentType(),
    accept = KNDefaultContentTypeEnum.ANY_ANY.contentType
)

/**
 * Like the config variant, except that it sends the single pack-type vendor type.
 */
internal fun getBetMultichancesDetailsRequestProperties(): KNBetApiRequestProperties = KNBetApiRequestProperties(
    contentType = "vnd.lotsys.xs.rtg.common.dto.pack.type-1+json".toApplicationContentType(),
    accept = KNDefaultContentTypeEnum.ANY_ANY.contentType
)
