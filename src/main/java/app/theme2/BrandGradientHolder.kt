package app.theme2

/**
 * Gradient from [InkColor.ink] to [BlueColor.blue].
 */
object BrandGradientHolder {
    /**
     * Uses the same stops in the same order as heroGradient.
     */
    val brandGradient: GradientBrush = GradientBrush(
        InkColor.ink,
        BlueColor.blue,
    )
}
