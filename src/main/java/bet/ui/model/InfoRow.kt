/*
 * Defines the rows that show codes: either a single value or two labelled values, each row with a
 * background colour.
 */
package bet.ui.model

import app.theme2.ThemedColor

/**
 * Each variant overrides the open colour and passes it to this constructor, so code can read it
 * from any row.
 */
sealed class InfoRow(open val backgroundColor: ThemedColor) {

    data class Single(
        override val backgroundColor: ThemedColor,
        val value: String,
    ) : InfoRow(backgroundColor)

    data class Interval(
        override val backgroundColor: ThemedColor,
        val primaryLabel: String,
        val primaryValue: String,
        val secondaryLabel: String,
        val secondaryValue: String,
    ) : InfoRow(backgroundColor)
}
