package app.theme2

/**
 * Default colours of the promotion thumbnails.
 */
object ThumbnailDefaults {

    /** Background behind a thumbnail's logo or icon. */
    fun standard(): ThemedColor = SurfaceThemedColors.light
}
