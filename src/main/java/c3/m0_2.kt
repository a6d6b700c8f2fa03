package c3

/**
 * The Compose text-to-speech annotation under its renamed name.
 */
typealias m0_2 = androidx.compose.ui.text.TtsAnnotation
