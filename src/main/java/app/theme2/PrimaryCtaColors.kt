package app.theme2

/**
 * Primary call to action: the strong blue of the primary family, with a white icon.
 */
object PrimaryTintColor {
    val color: ThemedColor = ThemedColor(GameColors.toneC)
}

object PrimaryBackgroundColor {
    val color: ThemedColor = PrimaryThemedColors.dark
}

/**
 * The same blue as the background, so a bordered primary button keeps its size without showing
 * a ring of another colour.
 */
object PrimaryBorderColor {
    val color: ThemedColor = PrimaryThemedColors.dark
}
