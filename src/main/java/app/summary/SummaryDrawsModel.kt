/*
 * Combines an optional mention with optional next and past draw sections.
 */
package app.summary

data class SummaryDrawsModel(
    val mention: String?,
    val next: SummaryDrawsNextModel?,
    val past: SummaryDrawsPastModel?)
