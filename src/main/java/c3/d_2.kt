package c3

/**
 * The Compose annotated string under its renamed name.
 */
typealias d_2 = androidx.compose.ui.text.AnnotatedString
