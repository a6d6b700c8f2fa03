/*
 * Describes a game's codes block: logo, label, code rows that default to empty, and optional help
 * and profit data.
 */
package bet.ui.model

data class CodesUIModel(
    val type: GameType,
    val helpLayer: HelpLayerUIModel? = null,
    val logo: Int,
    val label: String,
    val codes: List<InfoRow> = emptyList(),
    val codeWinning: Profit? = null,
    val exceptionalProfit: ExceptionalProfitUIModel? = null,
)
