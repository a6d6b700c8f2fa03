/*
 * Holds one bingo round's configuration decoded from JSON, including five win-pattern description
 * strings, and can be passed between Android components as a parcel through Parcelize.
 */
package fr.taltanix.appfdj.common.bets.bingo.data.api

import fr.taltanix.appfdj.common.core.utils.AndroidParcel
import kotlinx.parcelize.Parcelize
import kotlinx.serialization.SerialName
import kotlinx.serialization.Serializable

/**
 * A key missing from the JSON decodes to an empty string, while an explicit JSON null stays null.
 */
@Serializable
@Parcelize
data class KNBingoConfig(
    @SerialName("roundid") val roundid: String? = "",
    @SerialName("price") val price: String? = "",
    @SerialName("winPatternDescr1") val winPatternDescr1: String? = "",
    @SerialName("winPatternDescr2") val winPatternDescr2: String? = "",
    @SerialName("winPatternDescr3") val winPatternDescr3: String? = "",
    @SerialName("winPatternDescr4") val winPatternDescr4: String? = "",
    @SerialName("winPatternDescr5") val winPatternDescr5: String? = "",
) : AndroidParcel
