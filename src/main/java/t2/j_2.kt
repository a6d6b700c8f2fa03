package t2

import androidx.compose.ui.layout.ContentScale

/**
 * Compose's ContentScale under its renamed name. [a] stands for ContentScale.Companion, whose
 * getters carry renamed names in alphabetical order (Crop, FillBounds, FillHeight, FillWidth, Fit,
 * Inside, None).
 */
object j_2 {
    val a = Scales

    object Scales {
        fun c(): ContentScale = ContentScale.FillHeight
    }
}
