package app.theme2

/**
 * Primary call to action: the strong blue of the primary family, with a white icon (near black in
 * the dark theme, as the dark scheme's content on primary).
 */
object PrimaryTintColor {
    val color: ThemedColor = ThemedColor(GameColors.toneC, GameColors.toneE2)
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
