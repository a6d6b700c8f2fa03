/*
 * Abstract base for bet screens that opens rule and bonus pages in WebViewActivity when the
 * content's links or action are clicked. Subclasses supply the game type and an injectComponent
 * implementation. onAttach fetches the BetComponent from the application and passes it to
 * injectComponent before the base attach runs, which fills rulePathRepository and any other
 * injected members. scrollableContent is set separately, and hasScrollableContent lets callers
 * check it first.
 */
package fr.taltanix.apps.maitre.bet.view

import android.content.Context
import app.catalog.GameLabelAccessor
import app.ui.contract.ScreenLifecycleObserver
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.apps.maitre.bet.component.BetScrollableContent
import fr.taltanix.apps.maitre.bet.contract.BetPreparationContract
import di.BetComponent
import di.BetComponentProvider
import fr.taltanix.apps.maitre.ui.activities.WebViewActivity
import mapping.GameIdMapper
import ui.base.ViewModelFragment

abstract class BetBaseFragment : ViewModelFragment(),
    ScreenLifecycleObserver,
    BetPreparationContract,
    BetScrollableContent.BetScrollableContentListener {

    abstract val gameType: KNGameTypeEnum

    protected abstract fun injectComponent(betComponent: BetComponent)

    lateinit var scrollableContent: BetScrollableContent

    /**
     * Must be injected before any click handler runs, since reading an unset lateinit throws.
     */
    lateinit var rulePathRepository: GameLabelAccessor

    override fun onPrimaryLinkClick() {
        // If no label exists for the mapped game id, the web view opens "about:blank" rather than
        // failing.
        val rules = rulePathRepository.labelForGame(GameIdMapper.toGameId(gameType)) ?: "about:blank"
        requireContext().let { startActivity(WebViewActivity.buildIntent(it, rules)) }
    }

    override fun onSecondaryLinkClick() {
        val bonus = rulePathRepository.fixedLabel()
        requireContext().let { startActivity(WebViewActivity.buildIntent(it, bonus)) }
    }

    override fun onActionClick() {
        val bonus = rulePathRepository.bonusLabel()
        requireContext().let {
            startActivity(WebViewActivity.buildIntent(it, bonus))
        }
    }

    /**
     * Injection runs before super.onAttach so members are set before the base attach logic runs.
     * The cast throws ClassCastException if the application does not implement
     * BetComponentProvider.
     */
    override fun onAttach(context: Context) {
        val betScreenComponentProvider =
            requireActivity().applicationContext as BetComponentProvider
        injectComponent(betScreenComponentProvider.betComponent())
        super.onAttach(context)
    }

    /**
     * Reading scrollableContent before it is assigned throws UninitializedPropertyAccessException,
     * so callers can test here first.
     */
    fun hasScrollableContent(): Boolean = ::scrollableContent.isInitialized
}
