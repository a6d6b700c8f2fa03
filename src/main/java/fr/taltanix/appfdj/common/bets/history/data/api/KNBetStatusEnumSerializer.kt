/*
 * Serializes KNBetStatusEnum through the shared enum serializer, using UNKNOWN's ordinal as the
 * default index.
 */
package fr.taltanix.appfdj.common.bets.history.data.api

import fr.taltanix.appfdj.common.core.utils.HasardCommonEnumSerializer

object KNBetStatusEnumSerializer : HasardCommonEnumSerializer<KNBetStatusEnum>(
    serialName = "KNBetStatusSerialEnum",
    choices = KNBetStatusEnum.values(),
    choicesNames = KNBetStatusEnum.values().map { it.status ?: it.name }.toTypedArray(),
    defaultIndex = KNBetStatusEnum.UNKNOWN.ordinal,
)
