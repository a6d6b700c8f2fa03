/*
 * Hosts the search screen: a text field whose edits go to the view model, and a results list
 * updated through the CarouselView methods this activity implements. The view model is built
 * lazily from the intent extras and the core and common components, and is bound in onCreate once
 * the layout exists. Typed text goes to the view model's showMessage action, tile taps go to
 * showData and errors go to showError. The text watcher is attached only between onResume and
 * onPause.
 */
package fr.taltanix.apps.maitre.illiko.search.view

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.activity.viewModels
import app.ui.binding3.SearchBinding
import app.webview2.isNightMode
import di.coreComponent
import app.ui.binding.ErrorPresenter
import app.ext.resolveColorStateListAttribute
import app.ext.withNightMode
import app.viewmodel4.MapViewModelFactory
import fr.taltanix.apps.maitre.tiles.carousel.models.CarouselItemType
import fr.taltanix.apps.maitre.ui.activities.BaseActivity
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import `as`.AdvertisingComponentProvider
import javax.inject.Inject
import app.ui.contract.SearchNavigator
import presentation.CarouselView
import j00.commonComponent
import app.routing.HostRouting
import theme.ThemeColorAttrs
import app.mapping.SearchViewModel

class SearchActivity : BaseActivity(), CarouselView {

    private lateinit var binding: SearchBinding

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    private val viewModel: SearchViewModel by viewModels {
        SearchViewModel.provideFactory(
            this,
            intent.extras,
            coreComponent(this),
            commonComponent(this)
        )
    }

    /**
     * Whatever ErrorPresenter hands to this lambda is passed to the view model's showError action.
     */
    private val errorHandler = ErrorPresenter {
        viewModel.actions().showError(it)
    }

    private val textWatcher = object : TextWatcher {
        override fun afterTextChanged(s: Editable) {
            viewModel.actions().showMessage(s.toString())
        }

        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {
        }

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {
            // The clear button shows only while the field has text; deleting the last character
            // hides it.
            binding.clearButton.visibility = if (!s.isNullOrEmpty()) View.VISIBLE else View.GONE
        }
    }

    /**
     * Taps with a null payload are ignored; any other payload goes to the view model's showData.
     */
    private val actionListener: (Any?) -> Unit = {
        if (it != null) {
            viewModel.actions().showData(it)
        }
    }

    private val presenter: SearchNavigator = HostRouting(this).navigator

    override fun inflateLayout(inflater: LayoutInflater): View {
        binding = SearchBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        (applicationContext as AdvertisingComponentProvider).getAdvertisingComponent().inject(this)
        // When redirectIfCatalogNotReady returns true, the rest of setup, including
        // super.onCreate, is skipped.
        if (redirectIfCatalogNotReady(savedInstanceState)) return
        super.onCreate(savedInstanceState)
        // binding is lateinit, so inflateLayout must have run during super.onCreate before this
        // line.
        binding.resultsList.restoreState(savedInstanceState)
        binding.clearButton.setOnClickListener { clearQuery(it) }
        setupToolbar()
        viewModel.bind(this, this)
    }

    private fun setupToolbar() {
        val toolbar = binding.toolbar
        setSupportActionBar(toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // The tint comes from the theme returned by withNightMode(isNightMode(false)), and the
        // same tint is applied to the three toolbar icons and the clear button.
        val themeOverride = withNightMode(isNightMode(false))
        val tintStateList =
            themeOverride.theme.resolveColorStateListAttribute(ThemeColorAttrs.iconTint)

        toolbar.navigationIcon?.setTintList(tintStateList)
        toolbar.collapseIcon?.setTintList(tintStateList)
        toolbar.overflowIcon?.setTintList(tintStateList)
        binding.clearButton.imageTintList = tintStateList
    }

    private fun clearQuery(view: View){
        // Because the watcher is attached while resumed, this also hides the clear button and
        // sends an empty message to the view model.
        binding.searchInput.setText("")
    }

    override fun onPause() {
        super.onPause()
        // Detaching while paused keeps text changes made off-screen from reaching the view model;
        // onResume reattaches the watcher.
        binding.searchInput.removeTextChangedListener(textWatcher)
    }

    override fun onResume() {
        super.onResume()
        binding.searchInput.addTextChangedListener(textWatcher)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // The list's state goes into the same bundle that restoreState reads in onCreate.
        binding.resultsList.saveState(outState)
    }

    override fun getLogTag(): String {
        throw AbstractMethodError()
    }

    override fun getScrollState(): SearchNavigator {
        return presenter
    }

    override fun showError(model: ErrorModel) {
        binding.errorLayer.let { errorLayer ->
            errorHandler.show(model, binding.resultsList, errorLayer)
        }
    }

    override fun onStart2() {
        // Shows the list and puts the error layer in its ready state; onStop2 switches that layer
        // back to loading.
        binding.resultsList.visibility = View.VISIBLE
        binding.errorLayer.showReady()
    }

    override fun showItems(models: List<CarouselItemType>) {
        binding.resultsList.setModels(models, actionListener)
    }

    override fun showLabel(label: String) {
        // The label becomes the search field's hint.
        binding.searchInput.hint = label
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow closes this screen.
            android.R.id.home -> {
                finish()
                true
            }

            else -> super.onOptionsItemSelected(item)
        }
    }

    override fun onStop2() {
        binding.errorLayer.showLoading()
    }
}
