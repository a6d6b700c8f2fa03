/*
 * Turns a list of help-layer models into a title and a list of display items, then pushes both to
 * the attached view. init() calls onStop2() on the view, builds the title and items on the IO
 * dispatcher, and switches to the main dispatcher to set the title and items and call onStart2().
 * Without an attached view, nothing is built. The first model supplies the title only when it is
 * an H1.
 */
package app.explanation.presenter

import app.ui.binding.BasePresenter
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.domain.bet.design.model.HelpLayerModel
import help.HelpLayerContent
import help.HelpLayerView
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import onboarding2.BodyItem
import onboarding2.CaptionItem
import onboarding2.ImageItem
import onboarding2.LottieItem
import onboarding2.SubtitleItem
import onboarding2.TextItem
import onboarding2.TitleItem
import recycler.items.LayoutAdapter

class ExplanationPresenter(
        private val dispatcherProvider: CoroutineDispatchers,
        private val coroutineScope: CoroutineScope
) : BasePresenter<HelpLayerContent>(), HelpLayerView {

        private fun buildItems(viewModels: List<HelpLayerModel>): List<LayoutAdapter<*>> {
                // Each model becomes exactly one item, in input order, and the first H1 is kept
                // here as a TitleItem even though it also supplies the title. The when has no else
                // branch, so a new HelpLayerModel subtype needs a branch here.
                return viewModels.map { model ->
                        when (model) {
                                is HelpLayerModel.H1 -> TitleItem(model.label)
                                is HelpLayerModel.H2 -> CaptionItem(model.label)
                                is HelpLayerModel.H3 -> BodyItem(model.label)
                                is HelpLayerModel.Body -> TextItem(model.label)
                                is HelpLayerModel.Footer -> SubtitleItem(model.label)
                                is HelpLayerModel.Image -> ImageItem(model.drawable)
                                is HelpLayerModel.Lottie -> LottieItem(model.image)
                        }
                }
        }

        private fun getTitle(viewModels: List<HelpLayerModel>): String? {
                // Only the first model is checked, so [Body, H1("Rules")] gives null. An empty
                // list also gives null, which init turns into "".
                return when(val model = viewModels.firstOrNull()) {
                        is HelpLayerModel.H1 -> model.label
                        else -> null
                }
        }

        override fun init(viewModels: List<HelpLayerModel>) {
                // Does nothing when no view is attached.
                view?.apply {
                        onStop2()
                        // Building runs on the IO dispatcher of the injected scope. All view calls
                        // are made later on the main dispatcher.
                        coroutineScope.launch(dispatcherProvider.ioDispatcher) {
                                val title = getTitle(viewModels).orEmpty()
                                val items = buildItems(viewModels)
                                // The title, items and onStart2() are applied in that order on the
                                // main thread. For [H1("Rules"), Body("x")], the title is "Rules"
                                // and the items are [TitleItem("Rules"), TextItem("x")].
                                withContext(dispatcherProvider.mainDispatcher) {
                                        setTitle(title)
                                        setItems(items)
                                        onStart2()
                                }
                        }
                }
        }
}
