package ui.base

import android.os.Bundle
import app.banner.ImageSource
import app.ext.resolveBooleanAttribute
import app.game.ui.GameImagesModel
import app.mapper.toBannerModel
import app.ui.extensions.applyGameTheme
import app.ui.extensions.setStatusBarStyle
import app.ui.style.ThemeAttrs
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.apps.maitre.ui.activities.BaseActivity2

/**
 * Base activity for game-related screens providing common functionality.
 * 
 * This abstract class handles:
 * - Game type management and theming
 * - Status bar styling based on light/dark theme
 * - Game-specific UI model binding (banner, logos)
 * - Theme setup with game-specific colors and attributes
 */
abstract class BaseGameActivity : BaseActivity2() {

    // === State ===
    protected var gameModel: GameImagesModel? = null
        /**
         * Only bindGameModel writes this, so it always holds the last model bound.
         */
        private set
    private var useLightStatusBar: Boolean = true

    // === Status Bar Management ===
    override fun isStatusBarLight(): Boolean = useLightStatusBar

    override fun applyStatusBarStyle(isLightTheme: Boolean) {
        super.applyStatusBarStyle(isLightTheme)
        // Rebinds the banner and logo from gameType and the current model each time the status bar
        // style changes.
        bindGameModel(getGameType().toBannerModel(gameModel))
        window.setStatusBarStyle(isLightTheme)
    }

    // === UI Binding ===
    open fun bindGameModel(model: GameImagesModel) {
        gameModel = model
        headerLayout.apply {
            // A null logo leaves the existing header logo unchanged.
            setAppBarBackground(model.banner)

        model.logo?.let {
            when (it) {
                is ImageSource.RemoteImage -> it.uri?.let { uri -> setMainHeaderLogo(uri) }
                is ImageSource.LocalImage -> setMainHeaderLogo(it.resId)
                }
            }
        }
    }

    // === Theme Setup ===
    override fun setupTheme() {
        // The game theme must be applied before resolving lightStatusBar, so the flag comes from
        // the game theme and not the base one.
        applyGameTheme(getGameType())
        useLightStatusBar = theme.resolveBooleanAttribute(ThemeAttrs.lightStatusBar)
        // useLightStatusBar must be set before super.setupTheme in case it queries
        // isStatusBarLight.
        super.setupTheme()
    }

    // === Lifecycle ===
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        this.initBaseState()
    }

    /**
     * Shows the game's banner and logo in the header once the layout is set.
     */
    private fun initBaseState() {
        bindGameModel(getGameType().toBannerModel(gameModel))
    }

    // === Abstract Properties ===
    /** Game type for this activity - must be implemented by subclasses */
    abstract fun getGameType(): KNGameTypeEnum
}
