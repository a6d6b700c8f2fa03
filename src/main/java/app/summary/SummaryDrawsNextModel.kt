/*
 * Pairs a section title with exactly one SummaryDrawItemModel.
 */
package app.summary

data class SummaryDrawsNextModel(val title: String, val item: SummaryDrawItemModel)
