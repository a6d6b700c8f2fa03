package app.viewmodel2

import androidx.lifecycle.ViewModel
import bav.detail.presentation.HelpLayerModelMapper
import fr.taltanix.domain.bet.design.model.HelpLayerModel

/**
 * View model that maps the layer object to the presentation model object
 */
class HelpLayerViewModel(private val helpLayerMapper: HelpLayerModelMapper): ViewModel() {

	/**
	 * Returns the list of readable objects to display for each layer
	 */
	val helpLayers: List<HelpLayerModel> get() = helpLayerMapper.map()
}
