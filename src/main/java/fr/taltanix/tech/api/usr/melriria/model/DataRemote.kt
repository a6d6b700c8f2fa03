package fr.taltanix.tech.api.usr.melriria.model

import androidx.annotation.Keep

/**
 * Additional information about a criteria.
 * @param cumulates A list of statistics of movements of the player matching the criteria.
 * @param targetAmount The amount that is the objective to reach.
 */
@Keep
internal data class DataRemote(val cumulates: List<CumulateRemote>, val targetAmount: AmountRemote?)
