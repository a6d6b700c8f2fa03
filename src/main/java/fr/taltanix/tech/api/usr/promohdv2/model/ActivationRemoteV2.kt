/*
 * Holds one activation's amount, kept by @Keep against code shrinking.
 */
package fr.taltanix.tech.api.usr.promohdv2.model

import androidx.annotation.Keep

@Keep
data class ActivationRemoteV2(
    val amount: AmountRemote
)
