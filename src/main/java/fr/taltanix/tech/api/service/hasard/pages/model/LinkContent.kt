/*
 * Target of a link as bound from JSON; each field is optional and null when absent.
 */
package fr.taltanix.tech.api.service.hasard.pages.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class LinkContent(
  val title: String? = null,
    @JsonProperty("drupal_name") val drupalName: String? = null,
    val uri: String? = null
)
