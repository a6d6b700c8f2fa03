/*
 * A screen that shows help layers in a composed UI. It gets its view model factory by injection,
 * then sets a themed help-layer view that reads the view model's help layers and closes the screen
 * on back.
 */
package fr.taltanix.apps.maitre.ticket.receipts.preview.view

import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.core.view.WindowCompat
import di.TicketComponentProvider
import app.drawresult.HelpLayerComponent
import app.ext2.closeActivity
import app.viewmodel4.MapViewModelFactory
import javax.inject.Inject
import app.navigation2.BaseActivity
import res.AnimRes
import app.theme2.FdjTheme
import app.viewmodel2.HelpLayerViewModel

class HelpLayerActivity: BaseActivity() {
  @Inject
  lateinit var viewModelFactory: MapViewModelFactory

  private val viewModel: HelpLayerViewModel by viewModels { viewModelFactory }

  override fun onCreate(savedInstanceState: Bundle?) {
    // When this returns true, onCreate stops here, skipping injection and the base setup.
    if (redirectToCatalogIfNeeded(savedInstanceState)) return
    (applicationContext as TicketComponentProvider).ticketComponent().injectHelpLayerActivity(this)
    super.onCreate(savedInstanceState)
    // Lets the composed content draw behind the system bars.
    WindowCompat.setDecorFitsSystemWindows(window, false)
    overridePendingTransition(AnimRes.enter, AnimRes.exit)
    setContent {
      FdjTheme {
        HelpLayerComponent(
          helpLayers = viewModel.helpLayers,
          onBackClicked = {
            closeActivity()
          },
        )
      }
    }
  }
}
