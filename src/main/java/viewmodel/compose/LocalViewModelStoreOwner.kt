package viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.compose.runtime.compositionLocalOf
import androidx.lifecycle.ViewModelStoreOwner

/**
 * Composition local holding the [ViewModelStoreOwner] used to resolve view models.
 * When nothing has been provided, the owner attached to the current view tree is used.
 */
object LocalViewModelStoreOwner {

  /**
   * Defaults to null so that, when nothing is provided, current falls through to the view tree
   * lookup.
   */
  private val LocalStore = compositionLocalOf<ViewModelStoreOwner?> { null }

  val current: ViewModelStoreOwner?
    @Composable
    get() = LocalStore.current ?: findViewTreeViewModelStoreOwner()

  infix fun provides(viewModelStoreOwner: ViewModelStoreOwner) =
    LocalStore.provides(viewModelStoreOwner)
}
