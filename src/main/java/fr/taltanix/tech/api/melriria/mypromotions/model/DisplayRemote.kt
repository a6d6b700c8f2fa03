/*
 * Display texts for a promotion; Jackson maps the JSON key lotTas onto tasWinning.
 */
package fr.taltanix.tech.api.melriria.mypromotions.model

import androidx.annotation.Keep
import com.fasterxml.jackson.annotation.JsonProperty

@Keep
data class DisplayRemote(val name: String, val condition: String, val perimeter: String?, @JsonProperty("lotTas") val tasWinning: String?)
