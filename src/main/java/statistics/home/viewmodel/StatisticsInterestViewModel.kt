/*
 * Supplies a statistics interest screen with the user's purse amount and a notify-me flag. The
 * flag starts from the stored value read once at construction. onNotifyMeClicked stores the click,
 * tracks it and sets the flag to true. onNotifyMeToggled only tracks the current flag value.
 */
package statistics.home.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.session3.GetUserPurseAmountUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import statistics.NotifyMeStorage
import statistics.NotifyMeWriter
import statistics.tracking.InterestTracker

class StatisticsInterestViewModel(
    getUserPurseAmountUseCase: GetUserPurseAmountUseCase,
    getUserStatisticsNotificationUseCase: NotifyMeStorage,
    private val updateUserStatisticsNotificationUseCase: NotifyMeWriter,
    private val trackingMapper: InterestTracker
) : ViewModel() {

    val purseAmount: Flow<String> = getUserPurseAmountUseCase.getPurseAmount()
    val notifyMe: MutableStateFlow<Boolean> = MutableStateFlow(value = false)

    init {
        // Read only once, so later changes to the stored value made elsewhere do not show here.
        notifyMe.value = getUserStatisticsNotificationUseCase.isNotifyMeClicked()
    }

    fun onNotifyMeClicked() {
        updateUserStatisticsNotificationUseCase.setNotifyMeClicked()
        trackingMapper.trackNotifyClicked().invoke()

        viewModelScope.launch {
            notifyMe.emit(true)
        }
    }

    fun onNotifyMeToggled() {
        // Sends the current flag value as it is, because this method leaves notifyMe unchanged.
        trackingMapper.trackViewInterest(notifyMe.value).invoke()
    }

}
