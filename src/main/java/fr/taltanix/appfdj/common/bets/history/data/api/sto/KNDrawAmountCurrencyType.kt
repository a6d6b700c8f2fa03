/*
 * Serializable currency codes for amounts, matched by constant name.
 */
package fr.taltanix.appfdj.common.bets.history.data.api.sto

import kotlinx.serialization.Serializable

@Serializable
enum class KNDrawAmountCurrencyType {

    EUR,
    XPF,

}
