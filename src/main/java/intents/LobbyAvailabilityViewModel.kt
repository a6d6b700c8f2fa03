/*
 * Exposes the FlaggingGate's enabled flag, and the view model itself caches nothing.
 */
package intents

import androidx.lifecycle.ViewModel
import config.FlaggingGate

class LobbyAvailabilityViewModel(
    private val useCase: FlaggingGate
) : ViewModel() {
    fun isAvailable(): Boolean = useCase.isEnabled
}
