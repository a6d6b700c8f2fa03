/*
 * Serializable blocking entry holding an offer code and a private reason, both nullable.
 */
package fr.taltanix.appfdj.common.account.core.data.api

import kotlinx.serialization.Serializable

@Serializable
data class KNBlocking(
    val offerCode: String? = null,
    private val reason: String? = null,
)
