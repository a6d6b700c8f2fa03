/*
 * Chooses a provider and factory for an owner, then fetches or creates the view model in that
 * owner's store.
 */
package viewmodel.compose

import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.viewmodel.CreationExtras
import kotlin.reflect.KClass

/**
 * An explicit factory wins, then the owner's default factory. Otherwise
 * ViewModelProvider.create(this) is used, and the given extras are not passed. With a key, each
 * key holds its own instance of the same class; without one, the provider's class-based default
 * key is used.
 */
internal inline fun <VM : ViewModel> ViewModelStoreOwner.resolveViewModel(
  modelClass: KClass<VM>,
  key: String?,
  factory: ViewModelProvider.Factory?,
  extras: CreationExtras
): VM {
  return if (key != null) {
    if (factory != null) {
      ViewModelProvider.create(viewModelStore, factory, extras)[key, modelClass]
    } else {
      if (this is HasDefaultViewModelProviderFactory) {
        ViewModelProvider.create(viewModelStore, defaultViewModelProviderFactory, extras)
          .get(key, modelClass)
      } else {
        ViewModelProvider.create(this).get(key, modelClass)
      }
    }
  } else {
    if (factory != null) {
      ViewModelProvider.create(viewModelStore, factory, extras)[modelClass]
    } else {
      if (this is HasDefaultViewModelProviderFactory) {
        ViewModelProvider.create(viewModelStore, defaultViewModelProviderFactory, extras)
          .get(modelClass)
      } else {
        ViewModelProvider.create(this).get(modelClass)
      }
    }
  }
}
