/*
 * Drives a transaction history screen by exposing a status StateFlow and a one-shot navigation
 * SharedFlow. initTransactionHistory stores the name and starts collecting the user flow. Each
 * non-null user starts a history load, which goes Loading and then LoadedState or ErrorState. A
 * null user sets Disconnected. Screen actions are either forwarded as navigation actions or
 * trigger a reload. initTransactionHistory must run before any Refresh event. Purse amount members
 * come from the delegate.
 */
package app.transaction.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.banner.ErrorUIModel
import app.errors.ErrorDefaults
import app.session3.GetUserFlowUseCase
import app.slices.PurseAmountSource
import bet.detail.model.Result2
import bet.detail.usecase.GetTransactionHistoryUseCase
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import purse.model.ErrorState
import purse.model.LoadedState
import purse.model.Loading
import purse.model.NavigationAction
import purse.model.ScreenAction
import purse.model.Status2
import transactions.ui.TransactionItemMapper
import user.User as User2

internal class TransactionHistoryViewModel(
    private val purseViewModelDelegate: PurseAmountSource,
    private val getUserUseCase: GetUserFlowUseCase,
    private val getTransactionHistoryUseCase: GetTransactionHistoryUseCase,
    private val transactionHistoryMapper: TransactionItemMapper
) : ViewModel(), PurseAmountSource by purseViewModelDelegate {

    /**
     * With no replay or buffer, an action emitted while nothing collects is dropped, and emit
     * suspends until current collectors take it.
     */
    private val actionFlow = MutableSharedFlow<NavigationAction>()
    val actions: SharedFlow<NavigationAction>
        get() = actionFlow.asSharedFlow()

    /**
     * Stays Disconnected until the user flow delivers its first value.
     */
    private val mutableState = MutableStateFlow<Status2>(Status2.Disconnected)
    val state: StateFlow<Status2> = mutableState
    /**
     * Set only by initTransactionHistory, so a Refresh event before that call throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var falconName: String
    fun initTransactionHistory(falconName: String) {
        this.falconName = falconName
        viewModelScope.launch {
            // Collection lasts as long as viewModelScope, and calling this again adds another
            // collector alongside the first.
            getUserUseCase.getUserFlow().collect(UserCollector(falconName))
        }
    }

    private fun initTransactionHistoryConnected(falconName: String) {
        viewModelScope.launch {
            // Set before the suspending fetch, so the screen shows progress for the whole request.
            mutableState.value = Loading
            // Both Error and Pending lead to the same default error model, so the screen cannot
            // tell them apart.
            when (val historyResult = getTransactionHistoryUseCase.getTransactionHistory(falconName)) {
                is Result2.Error, Result2.Pending -> mutableState.value = ErrorState(
                    ErrorUIModel(title = ErrorDefaults.TITLE, buttonDescription = ErrorDefaults.BUTTON_DESCRIPTION)
                )

                is Result2.Success -> {
                    val transactionItems =
                        transactionHistoryMapper.mapTransactionHistory(historyResult.value)
                    mutableState.value = LoadedState(transactionItems)
                }
            }
        }
    }

    private fun initTransactionHistoryDisconnected() {
        viewModelScope.launch {
            mutableState.value = Status2.Disconnected
        }
    }


    private suspend fun emitLoadingEvent() = actionFlow.emit(NavigationAction.Back)

    private suspend fun emitErrorEvent() = actionFlow.emit(NavigationAction.Login)

    private suspend fun emitRefreshEvent() = actionFlow.emit(NavigationAction.Purse)

    /**
     * Reloads with the stored name directly and does not wait for a new user value.
     */
    private fun reinitTransactionHistory() = initTransactionHistoryConnected(falconName)

    fun onEvent(event: ScreenAction) {
        // Each event runs in its own coroutine, so a suspended emit never blocks the caller.
        viewModelScope.launch {
            when (event) {
                ScreenAction.Back -> emitLoadingEvent()
                ScreenAction.Login -> emitErrorEvent()
                ScreenAction.Purse -> emitRefreshEvent()
                ScreenAction.Refresh -> reinitTransactionHistory()
            }
        }
    }

    // Loads the history for the given name while a user is signed in, otherwise shows the disconnected state.
    private inner class UserCollector(private val falconName: String) : FlowCollector<User2?> {
        override suspend fun emit(value: User2?) {
            // Any non-null user counts as signed in.
            value?.let {
                initTransactionHistoryConnected(falconName)
            } ?: initTransactionHistoryDisconnected()
        }

    }
}
