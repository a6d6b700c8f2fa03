/*
 * Serializable wrapper for an optional amount; if the amount field is missing, it decodes as null.
 */
package fr.taltanix.appfdj.common.lobby.data.api.illiko

import fr.taltanix.appfdj.common.core.data.common.api.KNAmount

import kotlinx.serialization.Serializable

@Serializable
data class KNObteVik(
    private val amount: KNAmount? = null
)
