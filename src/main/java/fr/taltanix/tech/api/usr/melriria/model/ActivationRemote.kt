package fr.taltanix.tech.api.usr.melriria.model

import androidx.annotation.Keep

/**
 * An attempt at activating a promotion.
 * @param status The status of the attempt.
 * @param amount The amount eligible for the promotion.
 */
@Keep
internal data class ActivationRemote(val status: String, val amount: AmountRemote)
