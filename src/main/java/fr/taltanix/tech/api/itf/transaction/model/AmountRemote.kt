package fr.taltanix.tech.api.itf.transaction.model

import androidx.annotation.Keep

/**
 * Same shape as the obtevik Amount but its own type, so the two models can change apart.
 */
@Keep
data class AmountRemote(
    val value: Long,
    val currency: String
)
