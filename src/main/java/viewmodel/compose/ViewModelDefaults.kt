/*
 * Converts the Java class to a KClass with .kotlin and forwards every other argument unchanged to
 * viewModelFromKClass.
 */
package viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras

@Composable
fun <VM : ViewModel> viewModelWithDefaults(
  modelClass: Class<VM>,
  viewModelStoreOwner: ViewModelStoreOwner,
  key: String?,
  factory: ViewModelProvider.Factory?,
  extras: CreationExtras
): VM = viewModelFromKClass(viewModelStoreOwner, modelClass.kotlin, key, factory, extras)
