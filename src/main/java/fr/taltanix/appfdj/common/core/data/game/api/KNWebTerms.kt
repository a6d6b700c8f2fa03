/*
 * A terms title plus a list of rules, defaulting to null and empty when absent.
 */
package fr.taltanix.appfdj.common.core.data.game.api

import kotlinx.serialization.Serializable

@Serializable
data class KNWebTerms(
    val title: String? = null,
    val rules: List<KNWebTermsRules>? = listOf()
)
