/*
 * Parcelable values for the nullable blocking field of KNBetStatusProxy.
 */
package fr.taltanix.appfdj.common.bets.core.data.proxy

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

import kotlinx.parcelize.Parcelize

@Parcelize
enum class KNBetBlockingEnum : AndroidParcel {
    IDENTITY,
    CANCELLED,
    WAITING
}
