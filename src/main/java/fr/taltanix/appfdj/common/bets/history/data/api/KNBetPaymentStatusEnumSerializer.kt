/*
 * Pairs each payment status with its code, or with its name when the code is null, and hands
 * UNKNOWN's ordinal to the shared enum serializer.
 */
package fr.taltanix.appfdj.common.bets.history.data.api

import fr.taltanix.appfdj.common.core.utils.HasardCommonEnumSerializer

internal object KNBetPaymentStatusEnumSerializer : HasardCommonEnumSerializer<KNBetPaymentStatusEnum>(
    "KNBetPaymentStatusSerialEnum",
    KNBetPaymentStatusEnum.values(),
    KNBetPaymentStatusEnum.values().map { it.status ?: it.name }.toTypedArray(),
    KNBetPaymentStatusEnum.UNKNOWN.ordinal
)
