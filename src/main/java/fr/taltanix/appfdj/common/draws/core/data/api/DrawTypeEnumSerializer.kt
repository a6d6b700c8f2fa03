/*
 * Wire names line up index by index with values(), so UNKNOWN, which has no type, is named
 * "UNKNOWN".
 */
package fr.taltanix.appfdj.common.draws.core.data.api

import fr.taltanix.appfdj.common.core.utils.HasardCommonEnumSerializer

internal object DrawTypeEnumSerializer : HasardCommonEnumSerializer<KNDrawTypeEnum>(
    "KNDrawTypeEnum",
    KNDrawTypeEnum.values(),
    KNDrawTypeEnum.values().map { c -> c.type ?: c.name }.toTypedArray(),
    KNDrawTypeEnum.UNKNOWN.ordinal
)
