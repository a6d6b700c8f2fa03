/*
 * Parcelable bet status flags, all defaulting to false or null. Extensions copy it with inProgress
 * cleared or combine flags into in-progress and closable checks.
 */
package fr.taltanix.appfdj.common.bets.core.data.proxy

import fr.taltanix.appfdj.common.core.utils.AndroidParcel

import kotlinx.parcelize.Parcelize

@Parcelize
data class KNBetStatusProxy(
    val suspended: Boolean = false,
    val cancelled: Boolean = false,
    val inProgress: Boolean = false,
    val paid: Boolean = false,
    val blocking: KNBetBlockingEnum? = null,
    val claimed: Boolean = false,
    val closed: Boolean = false
) : AndroidParcel
