/*
 * Holds a display name and condition text, both non-null strings.
 */
package fr.taltanix.tech.api.usr.promohdv2.model

import androidx.annotation.Keep

@Keep
data class PromotionDisplayV2Remote(
    val name: String,
    val condition: String
)
