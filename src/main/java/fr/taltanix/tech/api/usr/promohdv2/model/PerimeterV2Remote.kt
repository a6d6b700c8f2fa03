/*
 * Holds a nullable group string, the only field of a perimeter.
 */
package fr.taltanix.tech.api.usr.promohdv2.model

import androidx.annotation.Keep

@Keep
data class PerimeterV2Remote(
    val group: String?
)
