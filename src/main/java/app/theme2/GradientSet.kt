package app.theme2

/**
 * Gradients built from [ColorPalette].
 */
object GradientSet {
    /** #FFFFFF → #262626 */
    val gradientPrimary: GradientBrush = GradientBrush(
        ColorPalette.white,
        ColorPalette.shade900,
    )

    /** #262626 → #FFFFFF */
    val gradientSecondary: GradientBrush = GradientBrush(
        ColorPalette.shade900,
        ColorPalette.white,
    )

    /** #999999 → #848485 */
    val gradientWarning: GradientBrush = GradientBrush(
        ColorPalette.shade400,
        ColorPalette.shade500,
    )

    /** #FFFFFF → #1A1A1A */
    val gradientTertiary: GradientBrush = GradientBrush(
        ColorPalette.white,
        ColorPalette.shade950,
    )

    /** #1A1A1A → #FFFFFF */
    val gradientQuaternary: GradientBrush = GradientBrush(
        ColorPalette.shade950,
        ColorPalette.white,
    )

    /** #3D3D3D → #D9D9D9 */
    val gradientAccent: GradientBrush = GradientBrush(
        ColorPalette.shade700,
        ColorPalette.shade200,
    )

    /** #848485 → #999999 */
    val gradientSuccess: GradientBrush = GradientBrush(
        ColorPalette.shade500,
        ColorPalette.shade400,
    )
}
