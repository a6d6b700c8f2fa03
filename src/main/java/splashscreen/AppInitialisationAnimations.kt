package splashscreen

/**
 * Animation ids of the launch screen, under the names the activity uses.
 */
object AppInitialisationAnimations {
    /** Played by the launch screen as it leaves for the next one. */
    val exitAnimation: Int = R.anim.exit_transition
}
