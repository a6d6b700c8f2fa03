/*
 * Creates a ViewModel by looking up the requested class in an injected map of providers and asking
 * that provider for an instance.
 */
package app.viewmodel4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MapViewModelFactory(
    private val viewModels: MutableMap<Class<out ViewModel>, javax.inject.Provider<ViewModel>>
) : ViewModelProvider.Factory {

    /**
     * The instance is cast to the requested type without a check, so the map must pair each class
     * with a provider of that class.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = viewModels[modelClass]?.get() as T
}
