/*
 * Groups a title with an ordered list of BingoProfitModel entries.
 */
package app.summary

data class BingoSummaryModel(
    val title: String,
    val profits: List<BingoProfitModel>)
