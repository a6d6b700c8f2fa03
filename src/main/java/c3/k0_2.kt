package c3

/**
 * The Compose text style under its renamed name.
 */
typealias k0_2 = androidx.compose.ui.text.TextStyle
