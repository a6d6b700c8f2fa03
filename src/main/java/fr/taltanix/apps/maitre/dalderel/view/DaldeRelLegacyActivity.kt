/*
 * Android screen that shows one game's info sheet and receives all of its content through the
 * GameSheetView callbacks. The outer DaldeRelBinding holds the app bar, banner, play button,
 * shimmer and error layer, and the nested GameInfoBinding holds the text, sliders, cards and
 * legals. Both are assigned only in inflateLayout, so every bind and set method needs that to have
 * run first. onCreate wires the click listeners and calls viewModel.bind last. User actions go
 * back to viewModel.presenterView or viewModel.handleAction.
 */
package fr.taltanix.apps.maitre.dalderel.view

import android.content.res.ColorStateList
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import androidx.activity.viewModels
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.core.view.isVisible
import res.AppAnimations
import app.ui.component.CardButtonComponent
import contract.GameSheetView
import app.ui.binding3.GameInfoBinding
import app.ui.binding3.DaldeRelBinding
import di.coreComponent
import app.ui.binding.ErrorPresenter
import app.ui.extensions.applyScriptColors
import app.ui.extensions.setStatusBarStyle
import fr.taltanix.appfdj.common.core.data.game.KNGameCategoryTypeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import oc0.CmsComponentProvider
import fr.taltanix.apps.maitre.dalderel.model.BannerDaldeRelModel
import fr.taltanix.apps.maitre.dalderel.model.InfoModel
import fr.taltanix.apps.maitre.dalderel.model.LegalsModel
import fr.taltanix.apps.maitre.dalderel.model.SliderModel
import fr.taltanix.apps.maitre.dalderel.model.VideoReplayModel
import fr.taltanix.apps.maitre.tiles.carousel.models.Sticker
import fr.taltanix.apps.maitre.ui.activities.BaseActivity2
import fr.taltanix.apps.maitre.ui.activities.WebViewActivity
import fr.taltanix.apps.maitre.ui.base.model.BannerModel
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.apps.maitre.ui.base.model.PlayModel
import app.ui.contract.MainView
import app.ui.contract.SearchNavigator
import dalderel.InfoCardWrapper
import mapping.GameIdMapper
import j00.commonComponent
import app.routing.HostRouting
import theme.GameThemeProvider
import app.webview2.isNightMode
import dalderel.viewmodel.DaldeRelViewModel
import app.ext.setTextOrHide

class DaldeRelLegacyActivity : BaseActivity2(), GameSheetView {

    /**
     * Root binding; daldeRelBinding below is its daldeRelDetailsContent child, taken from it in
     * inflateLayout.
     */
    private lateinit var binding: DaldeRelBinding
    private lateinit var daldeRelBinding: GameInfoBinding

    /**
     * Not assigned in this class; applyGameTheme reads it, so it must be set before that call or
     * lateinit access throws.
     */
    lateinit var gameThemeProvider: GameThemeProvider

    /**
     * Built at instance creation with this activity, before onCreate runs.
     */
    override val headerController: SearchNavigator = HostRouting(this).navigator

    /**
     * The retry lambda reads viewModel only when a retry happens, so it does not matter that
     * viewModel is declared further down.
     */
    private val errorHandler = ErrorPresenter(
        onErrorRetry = { viewModel.presenterView.onRetryError(it) },
    )

    override fun shouldShowToolbar(): Boolean = false

    /**
     * Runs the base styling first, then applies the same light flag to the window's status bar.
     */
    override fun applyStatusBarStyle(isLight: Boolean) {
        super.applyStatusBarStyle(isLight)
        window.setStatusBarStyle(isLight)
    }

    /**
     * Created lazily on first access, which happens at viewModel.bind in onCreate unless an
     * earlier callback touches it; intent extras may be null and are passed as they are.
     */
    private val viewModel: DaldeRelViewModel by viewModels {
        DaldeRelViewModel.createFactory(
            owner = this,
            arguments = intent?.extras,
            coreComponent = coreComponent,
            commonComponent = commonComponent(this),
        )
    }

    /**
     * Null or "" sets GONE; any other text is shown as a subtitle after applyScriptColors, e.g. ""
     * hides the heading and "Rules" shows it.
     */
    override fun setDescriptionH1(text: String?) {
        val headingView = daldeRelBinding.daldeRelDescriptionH1

        if (text.isNullOrEmpty()) {
            headingView.visibility = View.GONE
        } else {
            headingView.visibility = View.VISIBLE
            headingView.setSubtitle(text.applyScriptColors(this))
        }
    }

    /**
     * Replaces the null logo that onCreate sets on the app bar.
     */
    override fun bindBanner(model: BannerDaldeRelModel) {
        binding.banner.bind(model.banner)
        binding.appBar.setLogo(model.categoryUrl)
    }

    /**
     * A null model hides the replay views and removes the click listener so no earlier route can
     * still fire; otherwise the listener captures this model's route.
     */
    override fun bindVideoReplay(model: VideoReplayModel?) = with(daldeRelBinding) {
        if (model == null) {
            daldeRelVideoReplayBefore.isVisible = false
            daldeRelVideoReplayAfter.isVisible = false
            daldeRelVideoReplayButton.isVisible = false
            daldeRelVideoReplayButton.setOnClickListener(null)
        } else {
            daldeRelVideoReplayBefore.isVisible = true
            daldeRelVideoReplayAfter.isVisible = true
            daldeRelVideoReplayButton.isVisible = true
            daldeRelVideoReplayButton.text = model.title
            daldeRelVideoReplayButton.setOnClickListener {
                viewModel.presenterView.onReplayClicked(model.route)
            }
        }
    }

    /**
     * A null text stays null through the safe call and goes to setTextOrHide as null.
     */
    override fun setName(text: String?) {
        daldeRelBinding.daldeRelName.setTextOrHide(text?.applyScriptColors(context = this))
    }

    /**
     * The presenter gets both the content view and the error layer, so it decides how they are
     * shown while the error is displayed.
     */
    override fun showError(model: ErrorModel) {
        errorHandler.show(
            model = model,
            content = daldeRelBinding.daldeRelContent,
            errorLayer = binding.daldeRelOops,
        )
    }

    /**
     * An empty list only hides the view; the previous models stay set on it but are not shown.
     */
    override fun setInfos(models: List<InfoModel>) {
        daldeRelBinding.daldeRelInfo.apply {
            if (models.isEmpty()) {
                isVisible = false
            } else {
                setModels(models)
                isVisible = true
            }
        }
    }

    /**
     * Same rule as setInfos: an empty list hides the slider and leaves its old models in place.
     */
    override fun setSliders(models: List<SliderModel>) {
        daldeRelBinding.daldeRelSlider.apply {
            if (models.isEmpty()) {
                isVisible = false
            } else {
                setModels(models)
                isVisible = true
            }
        }
    }

    override fun setDescription(text: String?) {
        daldeRelBinding.daldeRelDescription.setTextOrHide(
            text?.applyScriptColors(this)
        )
    }

    /**
     * The transition is set after super.finish with 0 as the enter animation, so only the exit
     * animation plays.
     */
    override fun finish() {
        super.finish()
        overridePendingTransition(0, AppAnimations.exitTransition)
    }

    override fun setDescriptionH2(text: String?) {
        val headingView = daldeRelBinding.daldeRelDescriptionH2

        if (text.isNullOrEmpty()) {
            headingView.visibility = View.GONE
        } else {
            headingView.visibility = View.VISIBLE
            headingView.setSubtitle(text.applyScriptColors(this))
        }
    }

    override fun getLogTag() = "DaldeRelLegacyActivity"

    /**
     * Assigns both bindings in one step; any bind call that comes before this throws on lateinit
     * access.
     */
    override fun inflateLayout(inflater: LayoutInflater): View {
        binding = DaldeRelBinding.inflate(inflater)
        daldeRelBinding = binding.daldeRelDetailsContent
        return binding.root
    }

    override fun setSubName(text: String?) {
        daldeRelBinding.daldeRelSubName.setTextOrHide(text?.applyScriptColors(this))
    }

    /**
     * A null model hides the play button without clearing the last bound model.
     */
    override fun bindPlayButton(model: PlayModel?) {
        binding.daldeRelPlay.apply {
            if (model == null) {
                isVisible = false
            } else {
                bindModel(model)
                isVisible = true
            }
        }
    }

    override fun setDescriptionH3(text: String?) {
        daldeRelBinding.daldeRelDescriptionH3.setTextOrHide(
            text?.applyScriptColors(this)
        )
    }

    /**
     * Resets the error layer to ready and shows the shimmer while the content is hidden.
     */
    override fun hideContent() {
        daldeRelBinding.daldeRelContent.isVisible = false
        binding.daldeRelOops.showReady()
        binding.shimmer.show()
    }

    /**
     * Resets the error layer in the same way and hides the shimmer as the content becomes visible.
     */
    override fun showContent() {
        daldeRelBinding.daldeRelContent.isVisible = true
        binding.daldeRelOops.showReady()
        binding.shimmer.hide()
    }

    /**
     * Read from binding on each access, so it only works after inflateLayout.
     */
    override val headerLayout: MainView get() = binding.appBar.headerLayout

    override fun onCreate(savedInstanceState: Bundle?) {
        // When redirectIfCatalogNotReady returns true, this returns before injection and every
        // setup step below, so none of them run for that instance.
        if (redirectIfCatalogNotReady(savedInstanceState)) return

        (applicationContext as CmsComponentProvider)
            .getCmsComponent()
            .inject(this)

        // Injection runs before super.onCreate, so injected fields such as gameThemeProvider are
        // already set when the base class runs.
        super.onCreate(savedInstanceState)

        setupToolbar()

        // Starts with a transparent app bar and no logo; bindBanner sets the logo later.
        headerLayout.apply {
            setAppBarBackground(BannerModel.Transparent)
            binding.appBar.setLogo(logoUri = null)
        }

        // The scrim is only shown when the day theme is active
        binding.appBar.onScrimShown = { applyHeaderStyle(it && !isNightMode(!it)) }

        // A rules link opens in WebViewActivity with the URI it was given.
        daldeRelBinding.daldeRelLegals.onRulesClick = { uri ->
            startActivity(WebViewActivity.buildIntent(this, uri))
        }

        binding.daldeRelPlay.onPlayButtonClickListener = { data ->
            viewModel.presenterView.onPlayClicked(data)
        }

        // Comes after all listeners are wired, so content the view model pushes back finds the
        // views ready; this activity is passed as both arguments.
        viewModel.bind(this, this)
    }

    /**
     * Each non-empty call replaces the whole Compose content; cards are drawn in list order, 8dp
     * apart, and each click sends that item's action to viewModel.handleAction.
     */
    override fun updateInfoCard(models: List<InfoCardWrapper>) {
        daldeRelBinding.daldeRelInfoCardCompose.apply {
            if (models.isEmpty()) {
                isVisible = false
            } else {
                setContent {
                    Column(
                        modifier = Modifier.padding(horizontal = 16.dp, vertical = 24.dp),
                        verticalArrangement = Arrangement.spacedBy(8.dp),
                    ) {
                        // map is used only to emit each card; the list it returns is not used.
                        models.map { item ->
                            CardButtonComponent.render(
                                uiModel = item.cardUIModel,
                                onClick = { viewModel.handleAction(item.action) },
                            )
                        }
                    }
                }
                isVisible = true
            }
        }
    }

    /**
     * A resource id of 0 means the provider found no style, so the theme is left as it is; with
     * force set to true, the style's attributes overwrite those already in the theme.
     */
    override fun applyGameTheme(gameType: KNGameTypeEnum, gameCategory: KNGameCategoryTypeEnum?) {
        val resourceId = gameThemeProvider.getLabelResId(GameIdMapper.toGameId(gameType))
        if (resourceId != 0) theme.applyStyle(resourceId, true)
    }

    /**
     * A null model or label hides the sticker; a missing model or color also sets the tint to
     * null, because the let chain returns null.
     */
    override fun bindSticker(model: Sticker?) {
        daldeRelBinding.daldeRelSticker.setTextOrHide(model?.label?.applyScriptColors(this))
        daldeRelBinding.daldeRelSticker.backgroundTintList = model?.backgroundColor?.toInt()?.let {
            ColorStateList.valueOf(it)
        }
    }

    /**
     * A null model hides the legals and leaves whatever model was set before; otherwise the view
     * is made visible and then bound.
     */
    override fun bindLegals(model: LegalsModel?) {
        daldeRelBinding.daldeRelLegals.apply {
            if (model == null) {
                isVisible = false
            } else {
                isVisible = true
                setModel(model)
            }
        }
    }

}
