/*
 * Holds one winner entry decoded via kotlinx.serialization; each field is a nullable String
 * defaulting to null, so a missing JSON key leaves it null.
 */
package fr.taltanix.appfdj.common.drupal.data.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNWinners(
    @SerialName("gameid")
    val gameID: String? = null,
    @SerialName("nickname")
    val nickname: String? = null,
    @SerialName("amount")
    val amount: String? = null,
    @SerialName("namet")
    val gameName: String? = null,
    @SerialName("when")
    val winningDate: String? = null,
)
