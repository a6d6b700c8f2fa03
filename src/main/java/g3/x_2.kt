package g3

import androidx.compose.ui.text.font.FontStyle

/**
 * Compose's FontStyle under its renamed name. [b] stands for FontStyle.Companion, whose getters
 * carry renamed names in alphabetical order (Italic, Normal); [c] is the boxing of a value.
 */
object x_2 {
    val b = Styles

    fun c(value: FontStyle): FontStyle = value

    object Styles {
        fun a(): FontStyle = FontStyle.Italic

        fun b(): FontStyle = FontStyle.Normal
    }
}
