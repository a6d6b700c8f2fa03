package app.theme2

/**
 * Gradient from [InkColor.ink] to [BlueColor.blue].
 */
object HeroGradientHolder {
    /**
     * Uses the same stops in the same order as brandGradient.
     */
    val heroGradient: GradientBrush = GradientBrush(
        InkColor.ink,
        BlueColor.blue,
    )
}
