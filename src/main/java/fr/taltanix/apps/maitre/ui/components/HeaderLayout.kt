/*
 * Inflates a configurable header template and sends children added to it into the template's
 * content view, so screen content sits below the app bar. It serves the main-view and
 * purse-background contracts by toggling optional template views and swapping app-bar backgrounds.
 * Hosts attach their own app-bar views, keyed by identity string, and their presenter receives
 * this layout as both header and purse view. After clearBanner, logo and background changes
 * cross-fade instead of switching at once.
 */
package fr.taltanix.apps.maitre.ui.components

import android.content.Context
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.graphics.drawable.TransitionDrawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageButton
import android.widget.ImageView
import androidx.annotation.DrawableRes
import androidx.appcompat.widget.Toolbar
import androidx.compose.ui.platform.ComposeView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.coordinatorlayout.widget.CoordinatorLayout
import app.ext.identityString
import app.ext.loadImage
import app.theme2.FdjTheme
import app.ui.contract.MainView
import app.ui.contract.PurseBackgroundView
import app.ui.extensions.unwrapTransitionDrawable
import app.ui.header.HeaderComposables
import app.ui.notifications.NotificationsCounter
import com.google.android.material.appbar.AppBarLayout
import com.google.android.material.button.MaterialButton
import com.google.android.material.tabs.TabLayout
import compat.DrawableHelper
import fr.taltanix.apps.maitre.ui.base.component.BetJackpotComponent
import fr.taltanix.apps.maitre.ui.base.model.BannerModel
import logging.AppLogger
import res.LayoutIds
import res.StyleableIds
import res.ViewIds

class HeaderLayout @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    CoordinatorLayout(context, attrs, defStyleAttr), MainView, PurseBackgroundView {

    private val appBarLayout: AppBarLayout
    private val loginButton: MaterialButton?
    override val toolbar: Toolbar
    private val logoView: ImageView?
    private val contentContainer: ViewGroup?
    private val coordinatorView: CoordinatorLayout
    private val mainTabs: TabLayout?
    private val scanButton: ImageButton?
    private val notificationsView: ComposeView?
    private val jackpotComponent: BetJackpotComponent?

    private val attachedAppBarViews = HashMap<String, View>()
    /**
     * Read from the headerEnabled attribute, which defaults to true, and only reported through
     * isDrawerOpen.
     */
    private val isHeaderEnabled: Boolean

    /**
     * Holds the last background set by setAppBarBackground or setNormalBackground, and
     * applyNormalBackground shows it again; it is null after an unsupported banner type.
     */
    private var normalBackground: Drawable? = null
    /**
     * Starts false, so changes are instant; clearBanner switches it on and nothing here switches
     * it off.
     */
    private var transitionsEnabled = false
    private var cashHeader: CashHeaderComponent? = null

    init {
        val typedArray = context.obtainStyledAttributes(attrs, StyleableIds.HeaderLayout, defStyleAttr, 0)
        val layoutId = typedArray.getResourceId(StyleableIds.HeaderLayout_layout, LayoutIds.defaultHeaderLayout)
        isHeaderEnabled = typedArray.getBoolean(StyleableIds.HeaderLayout_headerEnabled, true)
        typedArray.recycle()

        // While this inflation runs, contentContainer is still unassigned, so the addView override
        // passes the template's root to super and the root attaches to this layout itself.
        LayoutInflater.from(context).inflate(layoutId, this)
        // contentView is mandatory and construction fails without it; appBar, coordinatorLayout
        // and toolbar are forced with !!, while every other view is optional and its features do
        // nothing when it is absent.
        contentContainer = findViewById<ViewGroup>(ViewIds.contentView) ?: throw IllegalArgumentException("contentView is null")
        appBarLayout = findViewById<AppBarLayout>(ViewIds.appBar)!!
        scanButton = findViewById(ViewIds.scanButton)
        notificationsView = findViewById(ViewIds.notificationsView)
        loginButton = findViewById(ViewIds.loginButton)
        coordinatorView = findViewById<CoordinatorLayout>(ViewIds.coordinatorLayout)!!
        toolbar = findViewById<Toolbar>(ViewIds.toolbar)!!
        logoView = findViewById(ViewIds.headerLogo)
        mainTabs = findViewById(ViewIds.mainTabs)
        jackpotComponent = findViewById(ViewIds.headerJackpot)
        // Tabs start hidden and nothing here shows them; getMainTabs exposes them.
        mainTabs?.isVisible = false
        // Initial content only; setBadgeCount replaces it.
        notificationsView?.setContent(HeaderComposables.headerLambda2)
    }

    /**
     * Reveals the notifications view and routes its clicks to action; hideLoader hides the view
     * and drops the listener.
     */
    override fun setOnNavigationClick(action: () -> Unit) {
        notificationsView?.isVisible = true
        notificationsView?.setOnClickListener {
            action.invoke()
        }
    }

    override fun setOnBackClick(action: () -> Unit) {
        scanButton?.isVisible = true
        scanButton?.setOnClickListener {
            action.invoke()
        }
    }

    /**
     * After construction every child, including views declared inside this layout in XML, goes
     * into the content view at the requested index.
     */
    override fun addView(child: View, index: Int, params: ViewGroup.LayoutParams) {
        contentContainer?.addView(child, index, params) ?: run {
            super.addView(child, index, params)
        }
    }

    override fun isDrawerOpen(): Boolean {
        return isHeaderEnabled
    }

    override fun showLoader() {
        toolbar.subtitle = ""
        toolbar.title = ""
        logoView?.isVisible = true
    }

    override fun hideLoader() {
        notificationsView?.isVisible = false
        notificationsView?.setOnClickListener(null)
    }

    override fun setOnCloseClick(action: () -> Unit) {
        loginButton?.isVisible = true
        loginButton?.setOnClickListener {
            action.invoke()
        }
    }

    override fun setConnectionStatus(isConnected: Boolean) {
        loginButton?.isVisible = !isConnected
    }

    val appBar: AppBarLayout
        get() {
            return appBarLayout
        }

    fun getMainTabs(): TabLayout? {
        return mainTabs
    }

    fun getNormalBackground(): Drawable? {
        return normalBackground
    }

    fun getScanButton(): ImageButton? {
        return scanButton
    }

    val contentId: Int
        get() {
            return contentContainer?.id ?: throw IllegalStateException("contentView is null")
        }

    fun getCoordinatorLayout(): CoordinatorLayout {
        return coordinatorView
    }

    override fun showToolbar() {
        logoView?.isVisible = true
    }

    override fun hideToolbar() {
        logoView?.isVisible = false
    }

    /**
     * Resets the presenter's header and purse views, then removes only the view stored under this
     * host's identity string; an unknown host just gets the reset.
     */
    override fun detachAppBar(appBarHost: MainView.AppBarHost) {
        appBarHost.appBarPresenter.setHeaderView(null)
        appBarHost.appBarPresenter.setPurseView(null)
        attachedAppBarViews.remove(appBarHost.identityString())?.let {
            appBarLayout.removeView(it)
        }
    }

    override fun attachAppBar(appBarHost: MainView.AppBarHost) {
        val hostTag = appBarHost.identityString()
        val view = appBarHost.appBarView

        // Bind this header background view to the presenter
        appBarHost.appBarPresenter.setHeaderView(this)
        appBarHost.appBarPresenter.setPurseView(this)
        appBarLayout.addView(view)

        // put returns any view already stored under the tag, and that view is logged and removed,
        // so each host keeps at most one view in the app bar.
        attachedAppBarViews.put(hostTag, view)?.let {
            AppLogger.instance.withTag("HeaderLayout").warn("Another app bar view was already attached with tag '%s'", hostTag)
            appBarLayout.removeView(it)
        }
    }

    override fun hideKeyboard() {
        val params = Toolbar.LayoutParams(Toolbar.LayoutParams.WRAP_CONTENT, Toolbar.LayoutParams.WRAP_CONTENT)
        params.gravity = Gravity.LEFT
        logoView?.layoutParams = params
    }

    override fun setMainHeaderLogo(uri: String) {
        logoView?.loadImage(uri)
    }

    override fun setMainHeaderLogo(@DrawableRes resId: Int) {
        logoView ?: return
        // With transitions on and a current logo image, the drawable from unwrapTransitionDrawable
        // fades into the new resource over 300 ms; otherwise the resource is set directly.
        if (transitionsEnabled) {
            val target = logoView.drawable?.unwrapTransitionDrawable()
            if (target != null) {
                val newDrawable = TransitionDrawable(Array(2) {
                    if (it == 0) target else DrawableHelper.getDrawable(context, resId)
                })
                logoView.setImageDrawable(newDrawable)
                newDrawable.startTransition(300)
                return
            }
        }
        logoView.setImageResource(resId)
    }

    /**
     * Only stores the drawable; applyNormalBackground must run to display it.
     */
    fun setNormalBackground(background: Drawable?) {
        normalBackground = background
    }

    /**
     * Update cash header's content background
     */
    override fun setPurseBackgroundColor(color: Int) {
        // If the item exists but its action view is not a CashHeaderComponent, the cache becomes
        // null and no colour is applied; if the item is missing, the previously cached header is
        // still coloured.
        toolbar.menu.findItem(ViewIds.cashHeaderMenuItem)?.let { item ->
            cashHeader = item.actionView as? CashHeaderComponent
        }
        cashHeader?.setPurseBackgroundColor(color)
    }

    /**
     * Only enables cross-fades for later logo and background changes; nothing is cleared.
     */
    override fun clearBanner() {
        transitionsEnabled = true
    }

    /**
     * Replaces the composable installed in init with the themed counter showing this count.
     */
    override fun setBadgeCount(counter: Int) {
        notificationsView?.setContent {
            FdjTheme {
                NotificationsCounter(counter)
            }
        }
    }

    override fun setAppBarBackground(banner: BannerModel) {
        // A Color banner becomes a ColorDrawable, a Drawable banner is loaded from its resource,
        // and any other type gives null, which still overwrites normalBackground.
        val newDrawable = when (banner) {
            is BannerModel.Color -> ColorDrawable(ContextCompat.getColor(context, banner.resId))
            is BannerModel.Drawable -> DrawableHelper.getDrawable(context, banner.resId)
            else -> null
        }
        normalBackground = newDrawable
        // Fading needs both an existing background and a new drawable. Otherwise, null included,
        // the app bar gets the new drawable at once and the status bar gets the result of
        // mutated().
        if (transitionsEnabled) {
            val sourceDrawable = appBarLayout.background?.unwrapTransitionDrawable()
            if (sourceDrawable != null && newDrawable != null) {
                setBackground(sourceDrawable, newDrawable)
                return
            }
        }
        appBarLayout.background = newDrawable
        setStatusBarBackground(newDrawable?.mutated())
    }

    fun applyNormalBackground() {
        // A null saved background leaves both bars unchanged; otherwise the same instance goes to
        // both without a transition.
        normalBackground?.let {
            appBarLayout.background = it
            setStatusBarBackground(it)
        }
    }

    /**
     * Two TransitionDrawables over the same pair start together for 300 ms: the status bar's uses
     * the drawables as given, and the app bar's uses their mutated() results.
     */
    private fun setBackground(source: Drawable, destination: Drawable?) {
        val newDrawable = TransitionDrawable(Array(2) {
            if (it == 0) source else destination
        })
        setStatusBarBackground(newDrawable)
        newDrawable.startTransition(300)
        appBarLayout.background = TransitionDrawable(Array(2) {
            if (it == 0) source.mutated() else destination?.mutated()
        }).apply {
            startTransition(300)
        }
    }

    // Separate copy so the app bar and the status bar do not share drawable state
    private fun Drawable.mutated(): Drawable = constantState?.newDrawable() ?: mutate()

    fun setHeaderJackpot(model: BannerModel.GameJackpotModel) {
        jackpotComponent?.isVisible = true
        jackpotComponent?.bind(model)
    }

    /**
     * Also forces the jackpot visible, so the loading state shows even before any model is bound;
     * nothing here hides it.
     */
    fun setHeaderJackpotLoading(isLoading: Boolean) {
        jackpotComponent?.isVisible = true
        jackpotComponent?.setLoading(isLoading)
    }

    companion object

}
