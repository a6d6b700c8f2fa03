package material.compose

import androidx.compose.material.MaterialTheme

/**
 * Material's theme (colors, typography, shapes of the current composition) under its renamed name.
 */
typealias MaterialThemeTokens = MaterialTheme
