/*
 * Hosts the bottom-navigation home screen, keeping each tab's fragment in one container under a
 * "home-<TAB>" tag: the fragment is created on the first visit and later reshown while the others
 * are hidden and capped at STARTED. onCreate injects dependencies, wires the header clicks, reads
 * the starting tab from saved state or intent extras and selects it through the bottom bar, whose
 * listener (attached in setupNavigation) runs navigateToTab. The header switches between a
 * scroll-driven translucent style on HOME (applyScrollAlpha) and an elevated standard style
 * elsewhere (applyStandardHeader). currentTab is shared by navigation, scroll styling and state
 * saving, while a coroutine pushes notification badge counts into the header.
 */
package fr.taltanix.apps.maitre.home.view

import android.annotation.SuppressLint
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.speech.tts.TextToSpeech
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import androidx.core.graphics.ColorUtils
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import com.google.android.material.navigation.NavigationBarView
import app.auth2.ProxyAuthManager
import compat.DrawableHelper
import app.ui.contract.MainView
import app.ui.contract.SearchNavigator
import databinding.HomeBinding
import app.ui.extensions.setStatusBarStyle
import di.HomeComponentProvider
import di.coreComponent
import fr.taltanix.apps.maitre.home.R
import fr.taltanix.apps.maitre.ui.activities.BaseActivity2
import fr.taltanix.apps.maitre.ui.components.HeaderLayout
import res.ExplanationIconIds
import kotlinx.coroutines.launch
import logging.AppLogger
import app.ext.toFragment
import app.feature.di.fromMenuId
import app.feature.di.toIntegerResource
import app.feature.di.toMenuId
import app.feature.di.toModuleFragment
import app.feature.di.toTrackingScreen
import app.home.NotificationBellState
import app.storage2.ReviewPrompter
import app.routing.HostRouting
import app.nav.tabs.NavigationTab
import app.webview2.isNightMode
import analytics2.AnalyticsScreen
import analytics2.TrackerCollection
import usecase.IsNotificationCenterEnabledUseCase
import app.di3.LobbyHomeViewModel
import app.di3.MainTabViewModel
import java.util.Locale
import javax.inject.Inject

/**
 * Home activity containing the bottom navigation bar. Hosts one child fragment per tab below a
 * custom header that updates itself (badge count, background, notification access).
 */

class HomeActivity : BaseActivity2(), NavigationBarView.OnItemSelectedListener {

    /**
     * Injected fields are filled by injectHomeActivity in onCreate before super.onCreate, so they
     * must not be read earlier.
     */
    @Inject
    lateinit var authManager: ProxyAuthManager
    @Inject
    lateinit var isNotificationCenterEnabledUseCase: IsNotificationCenterEnabledUseCase

    @Inject
    lateinit var trackers: TrackerCollection

    @Inject
    lateinit var homeViewModel: MainTabViewModel

    @Inject
    lateinit var lobbyHomeViewModel: LobbyHomeViewModel

    @Inject
    lateinit var reviewDataSource: ReviewPrompter

    private val presenter: SearchNavigator = HostRouting(this).navigator

    private lateinit var binding: HomeBinding

    /**
     * Stays null until a tab transaction commits; onSaveInstanceState stores its name so a
     * recreated activity reopens the same tab.
     */
    private var currentTab: NavigationTab? = null

    /**
     * Assigned only at the end of onCreate, so it stays uninitialized when onCreate returns early
     * to redirect.
     */
    private lateinit var textToSpeech: TextToSpeech

    /**
     * The click handler captures the tab, so the view model records which tab opened the
     * notifications screen. Nothing is observed while the notification center is disabled.
     * The previous tab's observer is removed first, so one runs at a time.
     */
    private fun observeNotificationsFor(tab: NavigationTab) {
        val proxyAuthManager = coreComponent().proxyAuthManager()
        if (isNotificationCenterEnabledUseCase.execute()) {
            proxyAuthManager.connected.removeObservers(this)
            proxyAuthManager.connected.observe(this) { isConnected ->
                if (isConnected) {
                    headerLayout.setOnNavigationClick {
                        homeViewModel.onTabSelected(tab)
                        presenter.goToNotifications()
                    }
                } else {
                    headerLayout.hideLoader()
                }
            }
        }
    }

    private fun bindScanClick() {
        headerLayout.setOnBackClick {
            // The page view is sent before navigating, so it is recorded even if the scan screen
            // does not open.
            trackers.pianoAnalytics.sendPageView(AnalyticsScreen.SCAN_HEADER_TOUCH.segments)
            presenter.goToScan()
        }
    }

    private fun bindSignInClick() {
        headerLayout.setOnCloseClick {
            trackers.pianoAnalytics.sendPageView(AnalyticsScreen.SIGN_IN_HEADER_TOUCH.segments)
            presenter.goToAuthentication()
        }
        observeConnectionStatus()
    }

    private fun navigateToTab(tab: NavigationTab) {
        val fm = supportFragmentManager
        val ft = fm.beginTransaction()

        var fragmentToShow: Fragment? = null

        val fragments = fm.fragments

        // When the fragment manager holds no fragments yet, as on a fresh launch, no page view or
        // goal is sent for the first tab.
        if (fragments.isNotEmpty()) {
            trackers.pianoAnalytics.sendPageView(tab.toTrackingScreen().segments)
            trackers.lanmetix.trackGoal(tab.toIntegerResource(this))
        }

        // For example, the HOME tab uses "home-HOME"; after recreation the restored fragment is
        // found again by this tag rather than duplicated.
        val tag = "home-${tab.name}"

        // Only fragments in the home container are touched; the others are hidden and capped at
        // STARTED, so they keep their views but leave the resumed state.
        fragments.forEach { fragment ->
            if (fragment.isAdded && fragment.id == R.id.home_fragment_container) {
                if (fragment.tag == tag) {
                    fragmentToShow = fragment
                } else {
                    ft.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                    ft.hide(fragment)
                }
            }
        }

        // A new fragment is built only when no tagged one exists, and it is added with the tag so
        // later visits reuse it.
        val fragment = fragmentToShow ?: tab.toModuleFragment().toFragment(this).also {
            ft.add(R.id.home_fragment_container, it, tag)
        }

        // Raising the cap to RESUMED lifts the STARTED cap set when this fragment was last hidden.
        ft.setMaxLifecycle(fragment, Lifecycle.State.RESUMED)
        ft.show(fragment)

        // commit can throw, for example after the state has been saved; currentTab and the
        // notification observer then keep their previous values.
        try {
            ft.commit()
            currentTab = tab
            observeNotificationsFor(tab)
        } catch (exception: Exception) {
            AppLogger.tag(getLogTag()).error(exception, "Failed to navigate to tab %s", tab)
        }
    }

    override fun onNavigationItemSelected(item: MenuItem): Boolean {
        // Unknown menu ids return false, so the bar does not mark that item as selected.
        val tab = item.itemId.fromMenuId() ?: return false

        navigateToTab(tab)

        // HOME keeps its current header, which applyScrollAlpha styles as the content scrolls.
        if (tab != NavigationTab.HOME) {
            applyStandardHeader()
        }

        return true
    }

    @SuppressLint("InternalInsetResource", "DiscouragedApi")
    fun getStatusBarHeight(): Int {
        // Looks up the platform dimension by name and returns 0 when it is missing.
        val resourceId =
            resources.getIdentifier("status_bar_height", "dimen", "android")

        return if (resourceId > 0) {
            resources.getDimensionPixelSize(resourceId)
        } else {
            0
        }
    }

    fun setSelectedTab(tab: NavigationTab) {
        // Setting the selected id makes the bar call onNavigationItemSelected once the listener is
        // attached, so tab changes go through the same path as taps.
        binding.bottomNavigation.selectedItemId = tab.toMenuId()
    }

    private fun applyBadgeCount(counter: Int) {
        headerLayout.setBadgeCount(counter)
    }


    fun applyScrollAlpha(alpha: Float) {
        // Scroll events on any tab other than HOME just restore the standard header.
        if (currentTab != NavigationTab.HOME) {
            applyStandardHeader()
            return
        }

        // Alpha is on a 0 to 255 scale, so 300 becomes 255, -5 becomes 0, and 127.6 truncates to
        // 127 below.
        val clampedAlpha = alpha.coerceIn(0f, 255f)

        val layout = headerLayout as HeaderLayout
        layout.appBar.elevation = 0f
        layout.toolbar.elevation = 0f

        // The drawable is replaced by a tinted colour below when the normal background is a
        // ColorDrawable; otherwise it stays.
        val initialBackground = DrawableHelper.getDrawable(this, ExplanationIconIds.headerBackground)
        layout.appBar.background = initialBackground

        window.setStatusBarStyle(!isNightMode(false))

        if (layout.getNormalBackground() is ColorDrawable) {
            val colorWithAlpha = ColorUtils.setAlphaComponent(
                (layout.getNormalBackground() as ColorDrawable).color,
                clampedAlpha.toInt()
            )
            layout.appBar.setBackgroundColor(colorWithAlpha)
        }

        // With the container padding cleared, content runs under the translucent header, while the
        // app bar is padded by the status bar height to keep its toolbar below it.
        binding.mainContainer.setPadding(0, 0, 0, 0)
        layout.appBar.setPadding(0, this@HomeActivity.getStatusBarHeight(), 0, 0)
    }

    fun applyStandardHeader(ignoreContainerPadding: Boolean = false) {
        val layout = headerLayout as HeaderLayout
        layout.applyNormalBackground()
        // Converts dp to pixels; at a density of 2.75, for example, 8 dp gives an elevation of 22
        // px.
        layout.appBar.elevation = ELEVATION_DP * resources.displayMetrics.density
        layout.toolbar.elevation = ELEVATION_DP * resources.displayMetrics.density

        window.setStatusBarStyle(!isNightMode(false))

        if (layout.getNormalBackground() is ColorDrawable) {
            window.statusBarColor = (layout.getNormalBackground() as ColorDrawable).color
        }

        // The measured height is 0 before the first layout pass; the container is padded by it so
        // content starts below the header.
        val initialHeight = layout.appBar.height
        binding.mainContainer.setPadding(
            0,
            if (ignoreContainerPadding) {
                0
            } else {
                initialHeight
            },
            0,
            0
        )

        layout.appBar.setPadding(0, this@HomeActivity.getStatusBarHeight(), 0, 0)
    }

    fun applyDefaultBackground() {
        headerLayout.setPurseBackgroundColor(R.color.purse_background)
    }

    override fun getLogTag() = "HomeActivity"

    override fun inflateLayout(inflater: LayoutInflater): View {
        binding = HomeBinding.inflate(inflater)
        return binding.root
    }

    override fun onBackPressed() {
        // Make sure the user is directed to the home page when the bottom navigation is
        // visible and the back button is pressed
        if (binding.bottomNavigation.selectedItemId != DEFAULT_TAB.toMenuId()) {
            setSelectedTab(DEFAULT_TAB)
        } else {
            super.onBackPressed()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Returning here skips injection and super.onCreate, which is why onDestroy checks whether
        // textToSpeech was assigned.
        if (redirectIfCatalogNotReady(savedInstanceState)) return
        (applicationContext as HomeComponentProvider).homeComponent().injectHomeActivity(this)

        super.onCreate(savedInstanceState)

        applyStandardHeader()

        headerLayout.hideKeyboard()
        bindScanClick()
        bindSignInClick()

        // Saved state wins over intent extras, so after a rotation the saved tab is restored
        // instead of the launch tab.
        val bundle = savedInstanceState ?: intent?.extras ?: Bundle()
        val rawValue = bundle.getString(EXTRA_TAB)
        val selectedTab = if (rawValue != null) {
            try {
                // valueOf throws for any name that is not a NavigationTab constant; the error is
                // logged and the default tab is used.
                NavigationTab.valueOf(rawValue)
            } catch (exception: Exception) {
                AppLogger.tag("Bundle").warn(
                    "Key %s expected %s but value %s does not exist.  The default value <null> was returned.",
                    EXTRA_TAB,
                    NavigationTab::class.java.name,
                    rawValue
                )
                AppLogger.tag("Bundle").verbose(exception, "Attempt to get enum value generated internal exception:")
                null
            }
        } else {
            null
        }

        val initialTab = selectedTab ?: DEFAULT_TAB

        // The observer is bound here for the starting tab; navigateToTab binds it again after its
        // commit succeeds.
        observeNotificationsFor(initialTab)
        setSelectedTab(initialTab)

        initContent()


        window.setStatusBarStyle(!isNightMode(false))


        // Collection is tied to lifecycleScope and stops when the activity is destroyed; only
        // success states change the badge, so other states leave the last count shown.
        lifecycleScope.launch {
            lobbyHomeViewModel.notifications.collect { badgesState ->
                if (badgesState is NotificationBellState.SuccessState) {
                    applyBadgeCount(badgesState.successUIModel.counter)
                }
            }
        }

        // The status arrives asynchronously; French is requested only on success, and an
        // unsupported or missing language is merely logged.
        textToSpeech = TextToSpeech(this) { status ->
            if (status == TextToSpeech.SUCCESS) {
                val result = textToSpeech.setLanguage(Locale.FRENCH)
                if (result == TextToSpeech.LANG_NOT_SUPPORTED ||
                    result == TextToSpeech.LANG_MISSING_DATA
                ) {
                    AppLogger.tag("POCActivity").debug("La langue n'est pas supportée")
                }
            } else {
                AppLogger.tag("POCActivity").debug("Initialisation échouée")
            }
        }
    }

    override fun onResume() {
        super.onResume()

        // The check runs on every resume; whether a prompt appears is left to maybeRequestReview.
        if (homeViewModel.isAppReviewEnabled()) {
            reviewDataSource.maybeRequestReview(this)
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stores null when no tab has committed yet, which onCreate reads as no value and so falls
        // back to DEFAULT_TAB.
        outState.putString(EXTRA_TAB, currentTab?.name)
    }

    override fun onDestroy() {
        // Needed because onCreate can return before textToSpeech is assigned.
        if (::textToSpeech.isInitialized) {
            textToSpeech.shutdown()
        }
        super.onDestroy()
    }

    fun getContainerView(): View = binding.mainContainer

    override val headerLayout: MainView get() = binding.headerLayout

    /**
     * Stays false until setupNavigation shows the bar.
     */
    private var bottomNavEnabled = false

    fun isBottomNavEnabled(): Boolean = bottomNavEnabled

    /**
     * Shows the bottom navigation bar once its listener is set and records that it is enabled.
     */
    private fun bindNavigationBar() {
        binding.bottomNavigation.visibility = View.VISIBLE
        bottomNavEnabled = true
    }

    /**
     * Gives the header its default purse background once the first tab is shown.
     */
    private fun initContent() {
        applyDefaultBackground()
    }

    override fun setupNavigation() {
        super.setupNavigation()

        binding.bottomNavigation.setOnItemSelectedListener(this)
        bindNavigationBar()
    }

    companion object {

        /**
         * Given in dp and scaled by screen density in applyStandardHeader.
         */
        const val ELEVATION_DP = 8

        /**
         * The same key is read from intent extras and saved state, and written in
         * onSaveInstanceState.
         */
        private const val EXTRA_TAB = "fr.taltanix.apps.maitre.home.view.EXTRA_TAB"

        private val DEFAULT_TAB = NavigationTab.HOME
    }
}
