package app.viewmodel4

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class MapViewModelFactory(
    private val viewModels: MutableMap<Class<out ViewModel>, vo0.a_2<ViewModel>>
) : ViewModelProvider.Factory {

    /**
     * Lookup matches the exact requested class; a subclass of a registered key is not found.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>) = viewModels[modelClass]?.get() as T
}
