package m3

import androidx.compose.ui.text.style.TextAlign

/**
 * Compose's TextAlign under its renamed name. [b] stands for TextAlign.Companion, whose getters
 * carry renamed names in alphabetical order (Center, End, Justify, Left, Right, Start, ...).
 */
object j_2 {
    val b = Aligns

    object Aligns {
        fun c(): TextAlign = TextAlign.Justify
    }
}
