/*
 * Forms the shared base for bet screens. It injects the dependency graph before the base activity
 * is created, and opens rule pages in a WebViewActivity when one of the content's three links is
 * clicked. It also shows or hides the scrollable content as the screen starts and stops.
 * Subclasses must supply injectComponent and assign scrollableContent before the screen starts.
 */
package fr.taltanix.apps.maitre.bet.view

import android.os.Bundle
import app.catalog.GameLabelAccessor
import app.ui.contract.ScreenLifecycleObserver
import di.BetComponent
import di.BetComponentProvider
import fr.taltanix.apps.maitre.bet.component.BetScrollableContent
import fr.taltanix.apps.maitre.ui.activities.WebViewActivity
import mapping.GameIdMapper
import javax.inject.Inject
import ui.base.BaseGameActivity

abstract class BaseBetActivity : BaseGameActivity(),
        ScreenLifecycleObserver,
        BetScrollableContent.BetScrollableContentListener {

    /**
     * Assigned by subclasses, usually while inflating their layout. onStart2 and onStop2 throw if
     * it is still unset.
     */
    protected lateinit var scrollableContent: BetScrollableContent
    @Inject
    lateinit var rulePathRepository: GameLabelAccessor

    protected abstract fun injectComponent(betComponent: BetComponent)

    override fun onPrimaryLinkClick() {
        // The label is looked up from the current game type. When no label exists, the page falls
        // back to about:blank.
        val firstLink = rulePathRepository.labelForGame(GameIdMapper.toGameId(getGameType()))
        startActivity(
            WebViewActivity.buildIntent(
                this,
                firstLink ?: "about:blank"
            )
        )
    }

    override fun onSecondaryLinkClick() {
        val secondLink = rulePathRepository.fixedLabel()
        startActivity(
            WebViewActivity.buildIntent(
                this,
                secondLink
            )
        )
    }

    override fun onActionClick() {
        val actionLabel = rulePathRepository.bonusLabel()
        startActivity(
            WebViewActivity.buildIntent(
                this,
                actionLabel
            )
        )
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // The application must implement BetComponentProvider, or this cast throws
        // ClassCastException.
        val betComponent = (applicationContext as BetComponentProvider).betComponent()
        // Injection runs before super.onCreate, so injected fields are already set when the base
        // class's creation code runs.
        injectComponent(betComponent)
        super.onCreate(savedInstanceState)
    }

    override fun onStart2() {
        scrollableContent.showContent()
    }

    override fun onStop2() {
        scrollableContent.hideContent()
    }
}
