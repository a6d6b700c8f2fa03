/*
 * Groups a required endowment AmountRemote with an optional target amount and optional displayed
 * criteria.
 */
package fr.taltanix.tech.api.melriria.mypromotions.model

import androidx.annotation.Keep

@Keep
data class RulesRemote(
    val endowmentAmount: AmountRemote,
    val targetAmount: AmountRemote?,
    val criteria: CriteriaDisplayedRemote?
)
