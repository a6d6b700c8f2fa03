/*
 * Pairs the selling points map screen with its presenter. The screen reports map, marker, filter,
 * button and settings-dialog events through SellingPointsContract. The presenter is given a
 * SellingPointsView through ViewAttachable and answers with the store state, filter selections,
 * progress, error, bottom-sheet and content visibility, location and settings prompts. The view
 * also receives ChecksListener callbacks.
 */
package contract

import app.ui.contract.ViewAttachable
import checks.ChecksListener
import com.google.android.gms.maps.model.Marker
import model.SellingPointModel
import model.SellingPointsFilter
import model.SellingPointsState

/**
 * Screen of the selling points map, as driven by its presenter.
 */
interface SellingPointsView : ChecksListener {

    fun showStores(model: SellingPointsState)

    fun setAllFilterSelected(selected: Boolean)

    fun setAmigoFilterSelected(selected: Boolean)

    fun setFiltersEnabled(enabled: Boolean)

    fun showStoreDetails(model: SellingPointModel)

    fun setBottomSheetVisible(visible: Boolean)

    fun setContentVisible(visible: Boolean)

    fun reload()

    fun showProgress()

    fun hideProgress()

    fun showErrorState()

    fun enableMyLocation()

    fun openUri(uri: String)

    fun showSettingsDialog()
}

/**
 * What the selling points screen asks of its presenter.
 */
interface SellingPointsContract : ViewAttachable<SellingPointsView> {

    fun onMapClicked()

    fun onAmigoFilterClick()

    fun onAllFilterClick()

    fun onFiltersUpdated()

    fun refresh()

    fun onMarkerClicked(marker: Marker)

    fun onButtonClick()

    fun onMapReady()

    fun loadFilter(defaultType: SellingPointsFilter)

    fun onSettingsConfirmed()

    fun onSettingsDismissed()
}

/**
 * Another name for the same type, so any SellingPointsContract implementation fits wherever the
 * actions name is used.
 */
typealias SellingPointsPresenterActions = SellingPointsContract
