/*
 * Groups a list of perimeters with one amount, neither of which may be null.
 */
package fr.taltanix.tech.api.usr.promohdv2.model

import androidx.annotation.Keep

@Keep
data class EndowmentV2Remote(
    val perimeters: List<PerimeterV2Remote>,
    val amount: AmountRemote
)
