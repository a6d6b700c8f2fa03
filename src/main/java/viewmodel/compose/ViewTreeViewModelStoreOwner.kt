/*
 * Returns the ViewModelStoreOwner attached to the Android view hosting this composition, or null
 * when none is set.
 */
package viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.compose.ui.platform.LocalView
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.findViewTreeViewModelStoreOwner

@Composable
fun findViewTreeViewModelStoreOwner(): ViewModelStoreOwner? {
  val localView = LocalView.current
  return localView.findViewTreeViewModelStoreOwner()
}
