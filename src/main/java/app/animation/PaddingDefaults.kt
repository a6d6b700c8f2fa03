package app.animation

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import n3.c_2
import androidx.compose.ui.unit.Dp
import t2.g1_2

private val paddingLarge: Dp = Dp(16f)
private val paddingMedium: Dp = Dp(12f)
private val paddingTiny: Dp = Dp(4f)
private val paddingHairline: Dp = Dp(2f)
private val paddingXLarge: Dp = Dp(24f)

/**
 * Kept separate from paddingLarge despite the same value, so each can change alone.
 */
private val contentPadding: Dp = Dp(16f)
private val iconPadding: Dp = Dp(16f)

// Preallocated 48dp by 48dp Modifier
private val dialogPadding: Modifier = Modifier.size(Dp(48f), Dp(48f))

/**
 * Built once so layout code can reuse it without allocating per call.
 */
private val zeroConstraints = c_2.a(0, 0, 0, 0)

/**
 * Zero-allocation helper to get width of a Placeable, or 0 if null.
 */
fun placeableWidth(placeable: g1_2?): Int = placeable?.m0() ?: 0

/**
 * Zero-allocation helper to get height of a Placeable, or 0 if null.
 */
fun placeableHeight(placeable: g1_2?): Int = placeable?.y0() ?: 0
