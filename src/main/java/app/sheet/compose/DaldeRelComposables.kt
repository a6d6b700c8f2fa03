/*
 * Exposes a composable lambda that ignores its argument and draws LoaderComponent.
 */
package app.sheet.compose

import androidx.compose.runtime.Composable
import app.ui.component.LoaderComponent
import p0.r0_2

object DaldeRelComposables {
    val loaderContent: @Composable (r0_2) -> Unit = {
        LoaderComponent()
    }
}
