package ui.style

import androidx.compose.ui.text.style.TextAlign

/**
 * Compose's TextAlign under its renamed name. [b] stands for TextAlign.Companion, whose getters
 * carry renamed names in alphabetical order (Center, End, Justify, Left, Right, Start, ...);
 * [h] is the boxing of a value.
 */
object i_2 {
    val b = Aligns

    fun h(value: TextAlign): TextAlign = value

    object Aligns {
        fun a(): TextAlign = TextAlign.Center

        fun b(): TextAlign = TextAlign.End

        fun f(): TextAlign = TextAlign.Start
    }
}
