package app.privacy

/**
 * Window animations of the privacy screens: the screen underneath holds still while the previous
 * one fades out as it shrinks.
 */
object TransitionAnimation {
    val HOLD: Int = R.anim.hold
    val FADE_OUT_AND_SHRINK: Int = R.anim.fade_out_shrink
}
