package lobby.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session3.IsUserEligibleToBingoLimitationDecreaseUseCase
import app.session3.SaveBingoLimitationLastDisplayDateUseCase
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch

/**
 * ViewModel responsible for managing the display of the Bingo Limitation view.
 * It checks user eligibility and triggers events to show the limitation UI.
 *
 * @property isUserEligibleToBingoLimitationDecreaseUseCase Use case to determine if the user is eligible for bingo limitation decreases.
 * @property setBingoLimitationLastDisplayDateUseCase Use case to save the last display date of the bingo limitation view.
 */
class LobbyBingoViewModel(
    private val isUserEligibleToBingoLimitationDecreaseUseCase: IsUserEligibleToBingoLimitationDecreaseUseCase,
    private val setBingoLimitationLastDisplayDateUseCase: SaveBingoLimitationLastDisplayDateUseCase,
) : ViewModel() {

    /**
     * With no replay or buffer, an event emitted while nothing collects is dropped, and emit waits
     * until active collectors take it.
     */
    private val _limitationEvents = MutableSharedFlow<Unit>()
    val limitationEvents: SharedFlow<Unit> = _limitationEvents.asSharedFlow()

    /**
     * Checks if the user is eligible to display the bingo limitation view and, if so,
     * updates the last display date and emits an event to show the view.
     */
    fun checkAndDisplayLimitationView() {
        viewModelScope.launch {
            if (isUserEligibleToBingoLimitationDecreaseUseCase()) {
                // The date is saved before emitting, so it is recorded even when the event is
                // dropped because no collector is listening.
                setBingoLimitationLastDisplayDateUseCase()
                _limitationEvents.emit(Unit)
            }
        }
    }
}
