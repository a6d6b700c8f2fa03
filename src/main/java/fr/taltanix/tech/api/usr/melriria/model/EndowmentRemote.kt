package fr.taltanix.tech.api.usr.melriria.model

import androidx.annotation.Keep

/**
 * The gift granted to the player.
 * @param amount The amount of money that is the endowment.
 * @param durationInDays The duration, in days, to use the endowment before it expires.
 * @param perimeters Which games are eligible to the endowment.
 */
@Keep
internal data class EndowmentRemote(
        val amount: AmountRemote,
        val durationInDays: Int,
        val perimeters: List<PerimeterRemote>
)
