/*
 * Registers KNEditorialTypeEnum with the shared HasardCommonEnumSerializer under one serial name.
 */
package fr.taltanix.appfdj.common.core.data.game.api

import fr.taltanix.appfdj.common.core.utils.HasardCommonEnumSerializer

/**
 * Each constant is named by its type string, or by its own name when that is null; UNKNOWN's
 * ordinal is the default index.
 */
object EditorialTypeEnumSerializer : HasardCommonEnumSerializer<KNEditorialTypeEnum>(
    serialName = "KNEditorialTypeEnum",
    choices = enumValues(),
    choicesNames = KNEditorialTypeEnum.values().map { it.type ?: it.name }.toTypedArray(),
    defaultIndex = KNEditorialTypeEnum.UNKNOWN.ordinal,
)
