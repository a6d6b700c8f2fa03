/*
 * Holds two counts, both zero by default, that can be passed as an Android parcel or serialized.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.Serializable

/**
 * Because both fields have defaults, decoding succeeds even when either count is absent.
 */
@Parcelize
@Serializable
data class KNBetMultichancesGridsPart(
    val numberOfNumber: Int = 0,
    val numberOfAdditional: Int = 0
) : AndroidParcel
