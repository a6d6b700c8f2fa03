/*
 * Keeps refine validation results in saved-state-backed live data, wrapped as consumable events,
 * so getResult hands observers each result once.
 */
package refine

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import fr.taltanix.apps.maitre.models.ConsumableEvent
import fr.taltanix.apps.maitre.refine.models.RefineRedirectionModel

class RefineResultViewModel(savedState: SavedStateHandle) : ViewModel() {

    companion object

    /**
     * SavedStateHandle live data keeps its value under this key when the saved state is restored.
     */
    private val resultLiveData: MutableLiveData<ConsumableEvent<RefineRedirectionModel.Validate>> = savedState.getLiveData("fr.taltanix.apps.maitre.refine.viewmodel:REFINE_RESULT:DATA")

    fun getResult(): MutableLiveData<ConsumableEvent<RefineRedirectionModel.Validate>> = resultLiveData
}
