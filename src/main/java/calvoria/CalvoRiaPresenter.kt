/*
 * Drives a map of selling points. It holds the current filter and the tapped marker, fetches
 * stores for that filter from the repository, and pushes stores, progress, bottom sheet and error
 * state to the attached view. No fetch runs until both attachView and onMapReady have been called.
 * After that, refresh and each change of filter start a new fetch on the main dispatcher in the
 * injected scope. Filter touches and fetch failures are reported to the piano analytics tracker.
 * The selected marker gets one tracker when selected and the other when deselected.
 */
package calvoria

import analytics2.AnalyticsScreen.PDV_ALL_GAMES_FILTER_TOUCH
import analytics2.AnalyticsScreen.PDV_AMIGO_FILTER_TOUCH
import analytics2.AnalyticsScreen.SALES_POINT_ERROR
import analytics2.TrackerCollection
import app.permission.PermissionActionType
import app.ui.binding.BasePresenter
import contract.SellingPointsPresenterActions
import contract.SellingPointsView
import core.dispatchers.CoroutineDispatchers
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import logging.AppLogger
import mapping.MarkerMapper
import markers.MapMarker
import markers.address
import markers.applyTracker
import markers.MarkerTracker
import markers.MarkerTrackerFactory
import model.SellingPointsFilter
import model.SellingPointsFilter.ALL_GAMES
import model.SellingPointsFilter.AMIGO
import selling.CalvoRiaRepository
import trackerkinds.TrackerKind
import tracking.sendErrorMessage
import tracking.sendTouchEvent
import java.util.Locale.ENGLISH

class CalvoRiaPresenter(
    private val repository: CalvoRiaRepository,
    private val coroutineScope: CoroutineScope,
    private val coroutineDispatcher: CoroutineDispatchers,
    private val trackers: TrackerCollection
) : BasePresenter<SellingPointsView>(), SellingPointsPresenterActions {

    /**
     * Fetching needs both flags: isReady from attach and isActive from onMapReady. Neither is ever
     * cleared here.
     */
    private var isActive = false
    private var isReady = false
    private var selectedMarker: MapMarker? = null
    private var currentFilter = ALL_GAMES

    /**
     * Created on first use and then reused; it is applied to a marker that loses selection.
     */
    private val amigoTracker: MarkerTracker by lazy {
        MarkerTrackerFactory.create(TrackerKind.AMIGO)
    }

    /**
     * Applied to the newly selected marker by updateTrackerSelection(true).
     */
    private val allGamesTracker: MarkerTracker by lazy {
        MarkerTrackerFactory.create(TrackerKind.ALL_GAMES)
    }

    override fun onMapClicked() {
        view?.setBottomSheetVisible(false)
        updateTrackerSelection(false)
    }

    override fun onAmigoFilterClick() {
        // Tapping the filter that is already active does nothing: it sends no analytics event and
        // starts no refetch.
        if (AMIGO == currentFilter) return

        currentFilter = AMIGO
        trackers.pianoAnalytics.sendTouchEvent(PDV_AMIGO_FILTER_TOUCH.segments)
        updateFilterView()
        fetchCalvoRiaData()
    }

    override fun onFiltersUpdated() {
        updateFilterView()
    }

    /**
     * The user agreed to open the app's settings to grant the location permission.
     */
    override fun onSettingsConfirmed() {
        view?.handlePermissionAction(PermissionActionType.SETTINGS)
    }

    /**
     * The user declined the settings: the permission explanation stays in place of the map.
     */
    override fun onSettingsDismissed() {
        view?.setContentVisible(true)
    }

    override fun onAllFilterClick() {
        if (ALL_GAMES == currentFilter) return

        currentFilter = ALL_GAMES
        trackers.pianoAnalytics.sendTouchEvent(PDV_ALL_GAMES_FILTER_TOUCH.segments)
        updateFilterView()
        fetchCalvoRiaData()
    }

    override fun refresh() {
        updateFilterView()
        fetchCalvoRiaData()
    }

    override fun attachView(view: SellingPointsView) {
        super.attachView(view)
        isReady = true
        hideLoadingAndFetch()
    }

    override fun onMarkerClicked(marker: MapMarker) {
        // The previous marker is reset before the field is replaced, so only the new marker
        // carries the selected tracker.
        updateTrackerSelection(false)
        selectedMarker = marker
        updateTrackerSelection(true)

        val markerInfo = MarkerMapper.map(marker)

        view?.let {
            it.showStoreDetails(markerInfo)
            it.setBottomSheetVisible(true)
        }
    }

    override fun onButtonClick() {
        // Does nothing when no marker has been tapped or the marker has no address. Otherwise the
        // address goes into the query of a geo URI for the view to open.
        selectedMarker?.address()?.let { address ->
            val uri = String.format(ENGLISH, "geo:0,0?q=%s", address)

            view?.openUri(uri = uri)
        }
    }

    override fun onMapReady() {
        isActive = true
        // Filters stay disabled until loadFilter enables them again.
        view?.setFiltersEnabled(false)
        hideLoadingAndFetch()
    }

    override fun loadFilter(defaultType: SellingPointsFilter) {
        // Unlike the click handlers, this sets the filter without sending analytics or starting a
        // fetch.
        currentFilter = defaultType

        view?.let {
            it.setFiltersEnabled(true)
            it.setBottomSheetVisible(false)
        }

        updateFilterView()
    }

    /**
     * Reached from both attach and onMapReady; whichever comes second starts the first fetch.
     */
    private fun hideLoadingAndFetch() {
        if (isReady && isActive) {
            view?.hideProgress()
            fetchCalvoRiaData()
        }
    }

    private fun fetchCalvoRiaData() {
        // Guards the direct callers, such as filter clicks and refresh, which may arrive before
        // both flags are set.
        if (!isReady || !isActive) return

        // The view is captured once, so the coroutine keeps updating this instance even if the
        // presenter's view changes while loading.
        val calvoRiaView = view ?: return

        coroutineScope.launch(coroutineDispatcher.mainDispatcher) {
            calvoRiaView.setBottomSheetVisible(false)
            updateTrackerSelection(false)
            calvoRiaView.showProgress()

            try {
                val data = repository.fetchCalvoRia(currentFilter)

                calvoRiaView.showStores(model = data)
            } catch (exception: Exception) {
                showError(exception)
            }

            // Reached after both success and a caught Exception, so progress is hidden in either
            // case.
            calvoRiaView.hideProgress()
        }
    }

    private fun updateFilterView() {
        val calvoRiaView = view ?: return

        calvoRiaView.setAllFilterSelected(ALL_GAMES == currentFilter)
        calvoRiaView.setAmigoFilterSelected(AMIGO == currentFilter)
    }

    private fun updateTrackerSelection(selected: Boolean) {
        // Acts only on selectedMarker and does nothing while no marker is selected.
        if (selected) {
            selectedMarker?.applyTracker(allGamesTracker)
        } else {
            selectedMarker?.applyTracker(amigoTracker)
        }
    }

    private fun showError(exception: Exception) {
        AppLogger.tag("CalvoRiaPresenter").warn(exception)
        trackers.pianoAnalytics.sendErrorMessage(SALES_POINT_ERROR.segments)
        view?.showErrorState()
    }

    companion object
}
