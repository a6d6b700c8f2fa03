package presentation

import app.ui.contract.ScreenLifecycleObserver
import app.ui.contract.SearchNavigator
import fr.taltanix.apps.maitre.tiles.carousel.models.CarouselItemType
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel

/**
 * Contract of the carousel screen. It also receives screen lifecycle callbacks, and getScrollState
 * hands out the view's SearchNavigator.
 */
interface CarouselView : ScreenLifecycleObserver {

    /**
     * Render an error to the user.
     *
     * @param model The error to render.
     */
    fun showError(model: ErrorModel)

    /**
     * Renders the given label.
     *
     * @param label The label to render.
     */
    fun showLabel(label: String)

    /**
     * Returns the [SearchNavigator] of this view.
     */
    fun getScrollState(): SearchNavigator

    /**
     * Renders the list of carousel items.
     *
     * @param models The carousel items to render.
     */
    fun showItems(models: List<CarouselItemType>)
}
