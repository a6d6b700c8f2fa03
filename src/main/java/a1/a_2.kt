package a1

import androidx.compose.material.icons.Icons

/**
 * The Compose material icon sets under the names the callers use: b_2.a is Icons.Filled.
 */
object a_2 {
    object b_2 {
        val a: Icons.Filled = Icons.Filled
    }
}
