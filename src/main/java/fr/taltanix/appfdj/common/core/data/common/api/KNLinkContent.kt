/*
 * Holds one link's optional title, Drupal name and URI, each decoding as null when absent.
 */
package fr.taltanix.appfdj.common.core.data.common.api

import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

@Serializable
data class KNLinkContent(
    val title: String? = null,
    @SerialName("drupal_name") val drupalName: String? = null,
    val uri: String? = null,
)
