package g3

import androidx.compose.ui.text.font.FontWeight

/**
 * Compose's FontWeight under its renamed name. [b] stands for FontWeight.Companion, whose getters
 * carry renamed names in alphabetical order (Black, Bold, ExtraBold, ExtraLight, Light, Medium,
 * Normal, ...).
 */
object c0_2 {
    val b = Weights

    object Weights {
        fun b(): FontWeight = FontWeight.Bold

        fun c(): FontWeight = FontWeight.ExtraBold

        fun f(): FontWeight = FontWeight.Medium

        fun g(): FontWeight = FontWeight.Normal
    }
}
