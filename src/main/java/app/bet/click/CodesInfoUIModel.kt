/*
 * Immutable display data for a codes block, where only the count, its label, logo and help layer
 * type lack defaults.
 */
package app.bet.click

import fr.taltanix.domain.bet.data.model.BetHelpLayerType

data class CodesInfoUIModel(
    val nbCodes: Int,
    val nbCodesLabel: String,
    val nbDates: Int = 0,
    val dates: String = "",
    val amount: String = "",
    val exponent: String = "",
    val logo: Int,
    val helpLayerType: BetHelpLayerType,
    val isJalvaRel: Boolean = false
)
