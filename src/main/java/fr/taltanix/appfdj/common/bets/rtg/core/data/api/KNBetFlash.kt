/*
 * Flash bet model that kotlinx.serialization reads and writes, and that @Parcelize lets travel as
 * a parcel.
 */
package fr.taltanix.appfdj.common.bets.rtg.core.data.api

import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * In JSON the keys are bet_type and boards, and boards fills the grids property.
 */
@Parcelize
@Serializable
data class KNBetFlash(
    @SerialName("bet_type")
    val betType: String,
    @SerialName("boards")
    val grids: List<KNBetFlashGrid>,
) : AndroidParcel
