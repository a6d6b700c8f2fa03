package myspace.util

import androidx.annotation.DrawableRes
import app.betting.model.OpenTarget
import app.resources.R

/**
 * Icon drawn at the end of a My Space entry: a chevron for in-app pages, an outgoing arrow for
 * pages opened outside the app.
 */
@DrawableRes
fun OpenTarget.toOpenType(): Int = when (this) {
    OpenTarget.INAPP -> R.drawable.ic_chevron_right
    OpenTarget.EXTERNAL, OpenTarget.BROWSER -> R.drawable.ic_arrow_forward
}
