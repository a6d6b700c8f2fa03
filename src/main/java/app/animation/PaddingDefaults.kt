package app.animation

import androidx.compose.foundation.layout.size
import androidx.compose.ui.Modifier
import n3.c_2
import n3.i_2
import t2.g1_2

private val paddingLarge: i_2 = i_2(16f)
private val paddingMedium: i_2 = i_2(12f)
private val paddingTiny: i_2 = i_2(4f)
private val paddingHairline: i_2 = i_2(2f)
private val paddingXLarge: i_2 = i_2(24f)

/**
 * Kept separate from paddingLarge despite the same value, so each can change alone.
 */
private val contentPadding: i_2 = i_2(16f)
private val iconPadding: i_2 = i_2(16f)

// Preallocated 48dp by 48dp Modifier
private val dialogPadding: Modifier = Modifier.size(i_2(48f), i_2(48f))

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
