/*
 * Returns a cached view model for a key, or creates and stores a new one. A lookup first checks
 * the store. On a hit of the right class, it lets the factory react and returns the stored
 * instance. Otherwise it builds extras that include the key, creates an instance through the
 * fallback creator, and stores it under that key.
 */
package app.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStore
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.viewmodel.MutableCreationExtras
import app.keys.ViewModelKeys
import kotlin.reflect.KClass

class ViewModelProviderImpl(private val store: ViewModelStore, private val factory: ViewModelProvider.Factory, private val extras: CreationExtras) {
    fun <T : ViewModel> getViewModel(modelClass: KClass<T>, key: String = ViewModelKeys.defaultKey(modelClass)): T {
        val viewModel = this.store.get(key)
        // A missing entry is null and fails this check, so the non-null assertion below only runs
        // on a real instance.
        if (modelClass.isInstance(viewModel)) {
            if (this.factory is ViewModelProvider.OnRequeryFactory) {
                val onRequeryFactory = this.factory as ViewModelProvider.OnRequeryFactory
                onRequeryFactory.onRequery(viewModel!!)
            }
            return viewModel as T
        }
        // Copies the provider's base extras so that adding the key never changes them for other
        // requests.
        val mutableCreationExtras = MutableCreationExtras(this.extras)
        mutableCreationExtras.set(ViewModelKeys.ViewModelKey, key)
        val viewModelCreate = ViewModelCreator.create(this.factory, modelClass, mutableCreationExtras)
        // Storing under the same key replaces any entry of a different class that was found above.
        this.store.put(key, viewModelCreate)
        return viewModelCreate
    }
}
