package c3

/**
 * The Compose span style under its renamed name.
 */
typealias d0_2 = androidx.compose.ui.text.SpanStyle
