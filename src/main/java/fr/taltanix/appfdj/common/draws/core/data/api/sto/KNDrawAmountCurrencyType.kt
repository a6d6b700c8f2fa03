/*
 * Serializable currency codes. Winning board lookups select EUR.
 */
package fr.taltanix.appfdj.common.draws.core.data.api.sto

import kotlinx.serialization.Serializable

@Serializable
enum class KNDrawAmountCurrencyType {
    EUR,
    XPF,
}
