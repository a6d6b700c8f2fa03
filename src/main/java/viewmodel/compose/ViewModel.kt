/*
 * Compose entry points for getting a view model. viewModel fills in defaults and calls
 * viewModelWithDefaults, which reaches resolveViewModel through viewModelFromKClass.
 */
package viewmodel.compose

import androidx.compose.runtime.Composable
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * Not composable, so it can be called outside a composition.
 */
fun <VM : ViewModel> viewModelFromKClass(
  viewModelStoreOwner: ViewModelStoreOwner,
  kClass: KClass<VM>,
  key: String?,
  factory: ViewModelProvider.Factory?,
  extras: CreationExtras
): VM =
  viewModelStoreOwner.resolveViewModel(kClass, key, factory, extras)

/**
 * The owner defaults to LocalViewModelStoreOwner.current and throws IllegalStateException when
 * that is null. Extras default to the owner's default creation extras, or Empty.
 */
@Composable
fun <VM : ViewModel> viewModel(
  modelClass: Class<VM>,
  viewModelStoreOwner: ViewModelStoreOwner = checkNotNull(LocalViewModelStoreOwner.current) {
    "No ViewModelStoreOwner was provided via LocalViewModelStoreOwner"
  },
  key: String? = null,
  factory: ViewModelProvider.Factory? = null,
  extras: CreationExtras =
    if (viewModelStoreOwner is HasDefaultViewModelProviderFactory) {
      viewModelStoreOwner.defaultViewModelCreationExtras
    } else {
      CreationExtras.Empty
    }
): VM = viewModelWithDefaults(modelClass, viewModelStoreOwner, key, factory, extras)
