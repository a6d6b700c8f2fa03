/*
 * Holds one optional string for each bet-related service entry, in a form that
 * kotlinx.serialization can encode and decode and that Parcelize can write to an Android parcel.
 */
package fr.taltanix.appfdj.common.core.data.catalog.api

import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Every property defaults to null, so decoding input that lacks any key still yields an instance,
 * and the generated parcel code writes and reads exactly these constructor properties in their
 * declared order.
 */
@Parcelize
@Serializable
data class KNBetServices(
    val config: String? = null,
    val flash: String? = null,
    val bet: String? = null,
    val betESA: String? = null,
    val betSubscription: String? = null,
    val lastbet: String? = null,
    val details: String? = null,
    val multichancesConfig: String? = null,
    val multichancesDetails: String? = null,
    val history: String? = null,
    val jalvaRelHistory: String? = null,
    val jalvaRelDetails: String? = null,
    val confirm: String? = null,
    val jalvaRelDelete: String? = null,
) : AndroidParcel
