package app.ui.animation

import design.R

/**
 * Raw resource of the Lottie animation shown above an error message.
 */
val CatErrorAnimation: Int = R.raw.cat_error
