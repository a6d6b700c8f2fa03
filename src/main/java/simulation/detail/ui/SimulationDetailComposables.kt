/*
 * Holds screen content that ignores its padding and shows only the loader.
 */
package simulation.detail.ui

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.runtime.Composable
import app.ui.component.LoaderComponent

object SimulationDetailComposables {
  val contentLambda: @Composable (PaddingValues) -> Unit = {
    LoaderComponent()
  }
}
