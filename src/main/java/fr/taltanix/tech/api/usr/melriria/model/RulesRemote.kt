/*
 * Pairs a required endowment amount with an optional target amount and optional displayed
 * criteria.
 */
package fr.taltanix.tech.api.usr.melriria.model

import androidx.annotation.Keep

@Keep
internal data class RulesRemote(
    val endowmentAmount: AmountRemote,
    val targetAmount: AmountRemote?,
    val criteria: CriteriaDisplayedRemote?,
)
