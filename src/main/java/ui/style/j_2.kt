package ui.style

import androidx.compose.ui.text.style.TextDecoration

/**
 * Compose's TextDecoration under its renamed name. [b] stands for TextDecoration.Companion, whose
 * getters carry renamed names in alphabetical order (LineThrough, None, Underline).
 */
object j_2 {
    val b = Decorations

    object Decorations {
        fun c(): TextDecoration = TextDecoration.Underline
    }
}
