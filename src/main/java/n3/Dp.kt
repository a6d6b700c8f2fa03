package n3

/**
 * The Compose density-independent size under the package the code imports it from.
 */
typealias Dp = androidx.compose.ui.unit.Dp
