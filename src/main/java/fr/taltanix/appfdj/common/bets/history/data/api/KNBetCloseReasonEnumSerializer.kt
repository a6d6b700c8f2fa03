/*
 * Maps close-reason wire strings to constants, using each constant's status or, when status is
 * null, its name, and passes UNKNOWN's ordinal as the default index.
 */
package fr.taltanix.appfdj.common.bets.history.data.api

import fr.taltanix.appfdj.common.core.utils.HasardCommonEnumSerializer

object KNBetCloseReasonEnumSerializer :
    HasardCommonEnumSerializer<KNBetCloseReasonEnum>(
        serialName = "KNBetCloseReasonSerialEnum",
        choices = KNBetCloseReasonEnum.values(),
        choicesNames = KNBetCloseReasonEnum.values().map { it.status ?: it.name }.toTypedArray(),
        defaultIndex = KNBetCloseReasonEnum.UNKNOWN.ordinal
    )
