/*
 * Pairs a section title with a list of draw items, which may be empty.
 */
package app.summary

data class SummaryDrawsPastModel(val title: String, val items: List<SummaryDrawItemModel>)
