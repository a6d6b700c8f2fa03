/*
 * Wraps a single non-null rule type string, kept by @Keep.
 */
package fr.taltanix.tech.api.usr.promohdv2.model

import androidx.annotation.Keep

@Keep
data class CriteriaRulesRemote(
    val ruleType: String
)
