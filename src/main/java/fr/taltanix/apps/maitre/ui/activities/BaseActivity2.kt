package fr.taltanix.apps.maitre.ui.activities

import user.User
import android.content.res.ColorStateList
import android.os.Build
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.DrawableCompat
import androidx.core.view.iterator
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import core.R
import di.coreComponent
import app.webview2.isNightMode
import app.ext.registerFragmentCallbacks
import app.ext.resolveColorStateListAttribute
import app.ext.withNightMode
import fr.taltanix.apps.maitre.ui.components.CashHeaderComponent
import fr.taltanix.apps.maitre.ui.components.HeaderLayout
import app.ui.contract.MainView
import kotlinx.coroutines.launch
import app.navigation.Origin
import timber.log.Timber

abstract class BaseActivity2 : BaseActivity() {

    /**
     * Callback for back/home button.
     */
    private var backPressListener: (() -> Unit)? = null

    /**
     * Whether authentication is checked when the activity starts.
     */
    private var checkAuthAtLaunch = true

    /**
     * The color of all action bar menu and back arrow.
     */
    private lateinit var headerColor: ColorStateList

    /**
     * Menu item holding the cash header component.
     */
    private var cashMenuItem: MenuItem? = null

    private lateinit var userLiveData: LiveData<User?>

    abstract val headerLayout: MainView

    protected open fun isStatusBarLight(): Boolean = !isNightMode(false)

    /**
     * false hides the toolbar once it is set up.
     */
    protected open fun shouldShowToolbar(): Boolean = true

    /**
     * false leaves the title hidden until the screen sets its own with setTitle.
     */
    protected open fun usesDefaultTitle(): Boolean = true

    /**
     * @return should add items menu to cash header.
     */
    protected open fun isCashClickEnabled() = true

    /**
     * Inflate [Menu] for actionbar/toolbar.
     *
     * @param menu The menu where other items menu should be added.
     * @param headerColor Main foreground header color.
     */
    open fun onPrepareHeaderMenu(menu: Menu, headerColor: ColorStateList) = false

    override fun setTitle(title: CharSequence?) {
        supportActionBar?.run {
            setDisplayShowTitleEnabled(true)
            setTitle(title)
        }
        headerLayout.showToolbar()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // lateinit, so any read before this line throws. It is set before super.onCreate so that
        // isUserLoggedIn and the observers registered below can read it.
        userLiveData = coreComponent().proxyAuthManager().userData
        super.onCreate(savedInstanceState)

        // Defaults to true both on a first launch and when the saved bundle lacks the key.
        checkAuthAtLaunch = savedInstanceState?.getBoolean(
            CHECK_AUTH_AT_LAUNCH, true,
        ) ?: true

        // Opens the login screen on resume when no user is logged in
        lifecycleScope.launch {
            // This block runs again on every resume, but the startup login check is done only
            // once. The flag is cleared on the first resume and is kept across
            // recreation by onSaveInstanceState.
            repeatOnLifecycle(Lifecycle.State.RESUMED) {
                if (!checkAuthAtLaunch) return@repeatOnLifecycle
                checkAuthAtLaunch = false
                if (startupFeatureEnabled &&
                    !intent.getBooleanExtra("is_deep_link_flag", false) &&
                    coreComponent().authLaunchPreference().isAuthentAtLaunchEnabled() &&
                    !isUserLoggedIn
                ) {
                    startAuthentication(Origin.STARTUP)
                }
            }
        }
        // Must run before setupToolbar, the navigation icon setup and onCreateOptionsMenu, because
        // all of them read the lateinit headerColor set here.
        setupTheme()

        headerLayout.registerFragmentCallbacks(supportFragmentManager)

        setupToolbar()
        if (!usesDefaultTitle()) supportActionBar?.setDisplayShowTitleEnabled(false)
        if (!shouldShowToolbar()) hideHeaderTitle()
        setupNavigation()

        // The cross icon is used only when the extra is true. A missing extra gives the back
        // arrow.
        when (intent.getBooleanExtra("fr.taltanix.apps.maitre.mustDisplayCrossBtnKey", false)) {
            true -> useCrossNavigationIcon()
            false -> useBackNavigationIcon()
        }

        // cashMenuItem stays null until the menu is created, so early updates skip the cash item.
        // onPrepareOptionsMenu applies the current user once the menu exists.
        userLiveData.observe(this) { user ->
            onUserChanged()
            cashMenuItem?.let { applyCashItem(it, user) }
        }
    }

    /**
     * final: subclasses add their items through onPrepareHeaderMenu instead.
     */
    final override fun onCreateOptionsMenu(menu: Menu): Boolean {
        var result = super.onCreateOptionsMenu(menu)

        when (onPrepareHeaderMenu(menu, headerColor)) {
            true -> result = true
            false -> Unit
        }

        // Recolours the items added by super and onPrepareHeaderMenu. The cart menu is inflated
        // after this loop, so its item is not recoloured.
        for (menuItem in menu) {
            val icon = menuItem.icon
            if (icon != null) {
                DrawableCompat.setTint(
                    icon,
                    ContextCompat.getColor(
                        this,
                        R.color.menu_icon_default_color,
                    ),
                )
            }
            menuItem.icon = icon
        }

        menuInflater.inflate(R.menu.cart, menu)
        val item = menu.findItem(R.id.cart_menu_button)
        cashMenuItem = item
        // Returns true whenever the cart item exists, whatever super or onPrepareHeaderMenu
        // returned.
        return when (item) {
            null -> result
            else -> {
                val component = item.actionView as? CashHeaderComponent
                if (component != null) {
                    val clickEnabled = isCashClickEnabled()
                    component.setClickEnabled(clickEnabled)
                    // The menu click listener is attached only when cash clicks are enabled.
                    if (clickEnabled) {
                        component.setupMenuClickListener(item)
                    }
                }
                true
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean =
        when (item.itemId) {
            // The listener runs and the activity finishes directly. onBackPressed is not called,
            // so its overrides are skipped.
            android.R.id.home -> {
                backPressListener?.invoke()
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }

    override fun onPrepareOptionsMenu(menu: Menu): Boolean {
        cashMenuItem?.let {
            applyCashItem(it, userLiveData.value)
        }
        return super.onPrepareOptionsMenu(menu)
    }

    override fun onBackPressed() {
        super.onBackPressed()
        // The listener runs after the default back handling, even when that handling finishes the
        // activity.
        backPressListener?.invoke()
    }

    override fun setTitle(title: Int) {
        supportActionBar?.run {
            setDisplayShowTitleEnabled(true)
            setTitle(title)
        }
        headerLayout.showToolbar()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putBoolean(CHECK_AUTH_AT_LAUNCH, checkAuthAtLaunch)
    }

    open fun getSnackbarParentView(): View? {
        // No view is taken from a destroyed or finishing activity. In that case the super
        // implementation is used.
        val parentView = if (!isDestroyed && !isFinishing) {
            val layout = headerLayout
            if (layout is HeaderLayout) layout.getCoordinatorLayout() else layout.getRootView()
        } else {
            null
        }
        return parentView ?: getRootView()
    }

    /**
     * Called each time the observed user changes.
     */
    open fun onUserChanged() {}

    protected open fun setupToolbar() {
        setSupportActionBar(headerLayout.toolbar)
        supportActionBar?.setDisplayHomeAsUpEnabled(shouldShowHomeButton())
    }

    /**
     * Resolves the header colours and the status bar style. Called by onCreate before the toolbar
     * is set up; screens applying their own theme do it before calling super.
     */
    protected open fun setupTheme() {
        applyHeaderStyle(isStatusBarLight())
    }

    /**
     * Called by onCreate once the toolbar is set up. Screens with their own navigation (tabs,
     * bottom bar) bind it here.
     */
    protected open fun setupNavigation() {}

    protected open fun shouldShowHomeButton(): Boolean = true

    override fun requiresPrivacyConsent(): Boolean = true

    /**
     * Adds a cross (x) close back button to the toolbar.
     */
    protected fun useCrossNavigationIcon() {
        val actionBar = supportActionBar ?: return
        val drawable = ContextCompat.getDrawable(
            this,
            R.drawable.ic_close
        )?.mutate()
        drawable?.setTintList(headerColor)
        actionBar.setHomeAsUpIndicator(drawable)
    }

    protected fun useBackNavigationIcon() {
        val actionBar = supportActionBar ?: return
        val drawable = ContextCompat.getDrawable(
            this,
            R.drawable.ic_arrow_back
        )?.mutate()
        drawable?.setTintList(headerColor)
        actionBar.setHomeAsUpIndicator(drawable)
    }

    /**
     * Shows the activity label from the manifest as title, unless usesDefaultTitle is false.
     */
    protected fun applyDefaultTitle() {
        if (!usesDefaultTitle()) return
        setTitle(packageManager.getActivityInfo(componentName, 0).loadLabel(packageManager))
    }

    protected fun hideHeaderTitle() {
        supportActionBar?.setDisplayShowTitleEnabled(false)
        headerLayout.hideToolbar()
    }

    protected fun applyHeaderStyle(isLight: Boolean) {
        // withNightMode(!isLight): a light header resolves headerColor against the non-night
        // configuration.
        headerColor = withNightMode(!isLight).theme.resolveColorStateListAttribute(R.attr.headerColor)
        applyStatusBarStyle(isLight)
    }

    protected open fun applyStatusBarStyle(isLight: Boolean) {
        val tintedColor = headerColor
        val toolbar = headerLayout.toolbar
        toolbar.navigationIcon?.setTintList(tintedColor)
        toolbar.collapseIcon?.setTintList(tintedColor)
        toolbar.overflowIcon?.setTintList(tintedColor)
        for (item in toolbar.menu) {
            // From API 26 the item's own tint list is set. Older versions tint the icon drawable
            // instead.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                item.iconTintList = tintedColor
                continue
            }
            item.icon?.let { DrawableCompat.setTintList(it, tintedColor) }
        }
    }

    protected open fun setCashHeaderColor(color: Int) {
        val component = cashMenuItem?.actionView as? CashHeaderComponent
        component?.setPurseBackgroundColor(color)
        component?.setTextColor(R.color.cash_header_text_color)
    }

    protected fun observeConnectionStatus() {
        userLiveData.observe(this) { user ->
            headerLayout.setConnectionStatus(user != null)
        }
    }

    private fun applyCashItem(item: MenuItem, user: User?) {
        item.run {
            // The cash item is shown only while the drawer is open and a user is present.
            isVisible = headerLayout
                .isDrawerOpen() && user != null
            // With no user the item is hidden and the amount is left unchanged.
            user?.let {
                Timber.tag(getLogTag()).d("Refreshing header cash amount")
                (actionView as? CashHeaderComponent)
                    ?.setCashAmount(user.wallet?.amount)
            }
        }
    }

    protected open val startupFeatureEnabled: Boolean
        get() = true

    protected val isUserLoggedIn: Boolean
        get() = userLiveData.value != null

    companion object {
        private const val CHECK_AUTH_AT_LAUNCH = "fr.taltanix.apps.maitre.ui.activities.CHECK_AUTH_AT_LAUNCH"
    }
}
