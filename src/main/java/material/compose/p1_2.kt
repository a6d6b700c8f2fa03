package material.compose

import androidx.compose.ui.graphics.Color

/**
 * Compose's Color under its renamed name. [a] stands for Color.Companion; only the two colours
 * the grid balls read are named here: [Colors.n] the background of a ball that is not selected,
 * [Colors.g] the text on a selected ball.
 */
object p1_2 {
    val a = Colors

    object Colors {
        val n: Color = Color.White

        val g: Color = Color.White
    }
}
