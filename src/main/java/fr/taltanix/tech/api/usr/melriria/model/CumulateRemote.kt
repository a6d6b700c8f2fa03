package fr.taltanix.tech.api.usr.melriria.model

import androidx.annotation.Keep

/**
 * Describe the repartition of the player's movements regarding the periods.
 * @param current Whether the period is the current one.
 * @param remain The least amount that is lacking for the criteria target to be fully satisfied.
 * @param amount The amount of the movements in the period for the player.
 */
@Keep
internal data class CumulateRemote(val current: Boolean, val remain: AmountRemote, val amount: AmountRemote)
