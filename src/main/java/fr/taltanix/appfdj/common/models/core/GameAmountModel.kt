/*
 * Converts a KNGameAmountProxy into a KNGameAmountModel, attaching the exponent to the last
 * non-empty part, which is the suffix, then the amount, then the prefix; an empty prefix or suffix
 * becomes null, and an empty amount becomes an empty string.
 */
package fr.taltanix.appfdj.common.models.core

import fr.taltanix.appfdj.common.core.data.common.proxy.KNGameAmountProxy

fun KNGameAmountProxy.toGameAmountModel(): KNGameAmountModelProtocol {
    val exponent = this.exponent ?: ""

    val suffix: String? = this.amountSuffix
        .takeUnless { it.isNullOrEmpty() }
        ?.let {
            "${it}$exponent"
        }

    val amount = this.amountStr
        .takeUnless { it.isEmpty() }
        ?.let {
            if (suffix.isNullOrEmpty()) {
                "$it$exponent"
            } else {
                it
            }
        }.orEmpty()

    val prefix = this.amountPrefix
        .takeUnless { it.isNullOrEmpty() }
        ?.let {
            // Example: prefix "€", amount "", no suffix and exponent "*" give prefix "€*".
            if (suffix.isNullOrEmpty() && amount.isEmpty()) {
                "$it$exponent"
            } else {
                it
            }
        }

    return KNGameAmountModel(prefix, amount, suffix)
}
