package c3

/**
 * The Compose verbatim text-to-speech annotation under its renamed name.
 */
typealias o0_2 = androidx.compose.ui.text.VerbatimTtsAnnotation

/**
 * The text to be read out verbatim, under its renamed getter name.
 */
fun o0_2.a(): String = verbatim
