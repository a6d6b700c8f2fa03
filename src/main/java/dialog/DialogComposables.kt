/*
 * Holds a shared composable lambda that emits no UI content.
 */
package dialog

import androidx.compose.runtime.Composable

object DialogComposables {

    val lambda1 = @Composable {}
}
