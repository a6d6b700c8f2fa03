/*
 * Limits font scaling by dividing the size by the system font scale and multiplying it by that
 * scale capped at maxScaling. For example, a size of 26 with scale 2.0 and a cap of 1.3 gives 13 ×
 * 1.3 = 16.9.
 */
package app.ext2

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalDensity
import androidx.compose.ui.unit.TextUnit
import androidx.compose.ui.unit.sp

/**
 * x 倍 スケール範囲でフォントスケールを戻します
 *
 * @param current : フォントデフォルト値
 * @param maxScaling : 最大倍率
 *
 */
@Composable
internal fun maxFontSize(current: TextUnit, maxScaling: Float): TextUnit {
    val currentDensity = LocalDensity.current

    val fontScale = currentDensity.fontScale

    val maxValue = fontScale.coerceAtMost(maxScaling)

    val srcTextValue = current.value
    val srcUnitValue = srcTextValue / fontScale // フォントスケール適用前の文字サイズに戻す
    val maxFonSize = srcUnitValue * maxValue

    // The result is always in sp, whatever unit current used.
    return maxFonSize.sp
}
