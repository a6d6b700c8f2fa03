package progress

/**
 * Colours of the bet progress in the details header.
 */
object BetProgressColors {
    /** Theme attribute resolved for the background of the progress circle. */
    val PROGRESS_BACKGROUND: Int = com.google.android.material.R.attr.colorSurface
}
