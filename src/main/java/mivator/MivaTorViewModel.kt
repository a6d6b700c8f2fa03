/*
 * Drives a numbers-statistics screen. loadStatistics fetches statistics for a game type through
 * the use case and publishes Loading, Error or Success in uiState. onEvent turns user actions into
 * one-shot navigation events or edits of the Success model. The user's picks live in two lists,
 * main and bonus numbers, capped at the game type's numberCount and bonusCount; numbersCategory
 * says which list a toggle edits, and it moves to SECONDARY once the main list is full.
 * loadStatistics must run before onEvent, because gameType is lateinit.
 */
package mivator

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.banner.ErrorUIModel
import app.numbers.screen.NumbersAction
import app.numbers.screen.NumbersCategoryType
import app.numbers.screen.NumbersCategoryType.PRIMARY
import app.numbers.screen.NumbersCategoryType.SECONDARY
import app.numbers.screen.NumbersSortType
import app.numbers.screen.NumbersUiState
import app.numbers.screen.StatisticsNavigation
import app.numbers.screen.GameStatisticsUIModel
import app.slices.PurseAmountSource
import app.statistics.ui.StatisticsTracker
import app.statistics.ui.StatisticsUiMapper
import bet.detail.model.Result2
import app.errors.ErrorDefaults
import game.mapping2.bonusCount
import game.mapping2.numberCount
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import lottery.statistics.GameType
import lottery.statistics.Statistics
import statistics.domain.StatisticsUseCase

/**
 * Purse amount members are delegated to purseViewModelDelegate.
 */
internal class MivaTorViewModel(
	purseViewModelDelegate: PurseAmountSource,
	private val useCase: StatisticsUseCase,
	private val gameStatisticsMapper: StatisticsUiMapper,
	private val trackingMapper: StatisticsTracker,
) : ViewModel(), PurseAmountSource by purseViewModelDelegate {

	/**
	 * Set only on a Success result and read only inside updateUiState's lambda, which runs only in
	 * the Success state.
	 */
	private lateinit var statistics: Statistics

	/**
	 * Stays false until the first result arrives, so trackCurrentState sends nothing during the
	 * first load; it is never set back to false.
	 */
	private var loaded = false
	/**
	 * Default MutableSharedFlow has no replay or buffer: emit suspends until collectors take the
	 * event, and with no collector the event is lost.
	 */
	private val mutableEvents = MutableSharedFlow<StatisticsNavigation>()
	val events: SharedFlow<StatisticsNavigation>
		get() = mutableEvents.asSharedFlow()
	private val mutableUiState = MutableStateFlow<NumbersUiState>(NumbersUiState.Loading)
	val uiState: StateFlow<NumbersUiState> = mutableUiState
	lateinit var gameType: GameType
	private var numbersCategory = PRIMARY
	private val primaryNumbers = mutableListOf<Int>()
	private val secondaryNumbers = mutableListOf<Int>()

	fun loadStatistics(gameType: GameType) {
		this.gameType = gameType
		viewModelScope.launch {
			val result = useCase.invoke(gameType)
			// Pending is shown as an error too. The view is tracked before loaded is set.
			if (result is Result2.Error || result == Result2.Pending) {
				trackStatisticsView()
				loaded = true
				mutableUiState.update {
					NumbersUiState.Error(
						ErrorUIModel(
							title = ErrorDefaults.TITLE,
							buttonDescription = ErrorDefaults.BUTTON_DESCRIPTION
						)
					)
				}
			} else if (result is Result2.Success) {
				// Stored before Success is published, because applySort reads it once the state is
				// Success.
				statistics = result.value
				trackNumbersClear()
				loaded = true
				val uiModel = gameStatisticsMapper.toStatisticsUi(gameType, result.value)
				mutableUiState.update { NumbersUiState.Success(uiModel) }
			}
		}
	}

	fun onEvent(event: NumbersAction) {
		viewModelScope.launch {
			when (event) {
				NumbersAction.Back -> emitNavigateBackAction()
				NumbersAction.Purse -> emitReloadAction()
				is NumbersAction.Play -> submitBetAction()
				is NumbersAction.SelectNumbersCategory -> setNumbersCategory(event.numbersCategory)
				is NumbersAction.SortNumbers -> applySort(event.numbersSortType)
				is NumbersAction.ToggleNumber -> selectNumber(event.number)
				// The state stays Error until the new result arrives. A later Success replaces the
				// ui model, but the picked numbers and numbersCategory are kept.
				NumbersAction.Retry -> loadStatistics(gameType)
				NumbersAction.DisplayScreen -> trackCurrentState()
			}
		}
	}

	private suspend fun emitNavigateBackAction() {
		mutableEvents.emit(StatisticsNavigation.Back)
	}

	private suspend fun emitReloadAction() {
		mutableEvents.emit(StatisticsNavigation.Purse)
	}

	/**
	 * Tracks the attempt either way. An incomplete selection does not navigate; instead it raises
	 * shouldShowMinCombinationNotReachedError, which hideLoading clears.
	 */
	private suspend fun submitBetAction() {
		val isPlayable = isSelectionComplete()
		trackPlayableState(isPlayable)
		if (isPlayable) {
			mutableEvents.emit(
				StatisticsNavigation.LaunchBet(
					gameType = gameType,
					grid = gameStatisticsMapper.toBetGrid(gameType, primaryNumbers, secondaryNumbers)
				)
			)
		} else {
			setLoadingState(true)
		}
	}

	private fun setNumbersCategory(numbersCategory: NumbersCategoryType) {
		this.numbersCategory = numbersCategory
		updateUiState { uiModel ->
			uiModel.copy(
				numbersCategoryType = numbersCategory
			)
		}
		trackCurrentState()
	}

	/**
	 * Example: with numberCount 5 and bonusCount 1, the selection is complete only at exactly 5
	 * main and 1 bonus number.
	 */
	private fun isSelectionComplete(): Boolean {
		return primaryNumbers.size == gameType.numberCount &&
				secondaryNumbers.size == gameType.bonusCount
	}

	/**
	 * True only while the main list is active and full and the bonus list has room. With
	 * bonusCount 0 it is never true.
	 */
	private fun canSelectSecondary(): Boolean {
		return numbersCategory == PRIMARY
				&& primaryNumbers.size == gameType.numberCount
				&& secondaryNumbers.size < gameType.bonusCount
	}

	private fun applySort(sort: NumbersSortType) {
		trackSort(sort)
		updateUiState { uiModel ->
			gameStatisticsMapper.applySort(
				uiModel = uiModel,
				gameType = gameType,
				statistics = statistics,
				numbersCategoryType = numbersCategory,
				numbersSortType = sort,
				primarySelectedNumbers = primaryNumbers,
				secondarySelectedNumbers = secondaryNumbers
			)
		}
	}

	private fun selectNumber(number: Int) {
		val (selected, max) = when (numbersCategory) {
			PRIMARY -> primaryNumbers to gameType.numberCount
			SECONDARY -> secondaryNumbers to gameType.bonusCount
		}
		when {
			// Tapping a picked number removes it even when the list is full. Example: with a cap
			// of 5 and 5 picked, a new sixth number returns here before any UI update.
			selected.contains(number) -> selected.remove(number)
			selected.size >= max -> return
			else -> selected.add(number)
		}
		updateUiState { uiModel ->
			gameStatisticsMapper.updateSelection(
				uiModel = uiModel,
				numbersCategoryType = numbersCategory,
				selectedNumbers = selected,
				selectedNumbersLimitCount = max,
				isPlayable = isSelectionComplete()
			)
		}
		// Moves on to the bonus numbers once all main numbers are picked
		if (canSelectSecondary()) {
			setNumbersCategory(SECONDARY)
		}
	}

	/**
	 * Reports the error view for gameType. The tracker returns an action, which is invoked at
	 * once.
	 */
	private fun trackStatisticsView() {
		trackingMapper.trackErrorView(gameType).invoke()
	}

	private fun trackCurrentState() {
		if (!loaded) return
		// Re-sends the view event that matches the current state; Loading sends nothing.
		when (mutableUiState.value) {
			NumbersUiState.Loading -> {}
			is NumbersUiState.Error -> trackStatisticsView()
			is NumbersUiState.Success -> trackNumbersClear()
		}
	}

	/**
	 * Reports the success view with the current category, so it must run after numbersCategory
	 * changes.
	 */
	private fun trackNumbersClear() {
		trackingMapper.trackSuccessView(gameType, numbersCategory).invoke()
	}

	private fun trackPlayableState(isPlayable: Boolean) {
		trackingMapper.trackPlay(gameType, numbersCategory, isPlayable).invoke()
	}

	private fun trackSort(sort: NumbersSortType) {
		trackingMapper.trackSort(gameType, numbersCategory, sort).invoke()
	}

	fun hideLoading() {
		setLoadingState(false)
	}

	/**
	 * Toggles only the min-combination error flag of the Success model.
	 */
	private fun setLoadingState(value: Boolean) {
		updateUiState { uiModel ->
			uiModel.copy(shouldShowMinCombinationNotReachedError = value)
		}
	}

	/**
	 * Edits only a Success state. In Loading or Error the lambda is not called and the change is
	 * dropped, though selectNumber has already changed its list.
	 */
	private fun updateUiState(updateUIModel: (GameStatisticsUIModel) -> GameStatisticsUIModel) {
		mutableUiState.update { oldState ->
			if (oldState !is NumbersUiState.Success) return@update oldState
			oldState.copy(
				uiModel = updateUIModel(oldState.uiModel)
			)
		}
	}
}
