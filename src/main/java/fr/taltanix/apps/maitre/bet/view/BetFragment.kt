/*
 * Shows a bet pack screen: a list of packs, a header, a subtitle, an action button and a legal
 * text with inline links, all inside a BetScrollableContent wrapper. A PackView presenter drives
 * the screen and calls back through the SimpleView and MultichancesView methods below; it is
 * attached in onViewCreated and detached in onDestroyView. The game type is read in onCreate from
 * saved state or arguments and written back in onSaveInstanceState under the same key. onStart
 * calls onViewStart on a fresh creation and onViewResume otherwise. It also replays hideContent
 * and showEmptyState requests that were flagged because they arrived too early.
 */
package fr.taltanix.apps.maitre.bet.view

import android.os.Bundle
import android.text.Spanned
import android.text.TextPaint
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.content.ContextCompat
import androidx.fragment.app.activityViewModels
import app.bet.viewmodel.BetViewModel
import app.ext.LinkSpan
import app.ext.toScriptSpannable
import app.pack.model.LegalsMentionModel
import app.pack.model.PackClosedModel
import app.pack.model.PackExplanationModel
import app.ui.common.SafeClickListener
import app.viewmodel4.MapViewModelFactory
import bet.view2.MultichancesView
import bet.view2.PackView
import bet.view2.RecapNavigator
import bet.view2.SimpleView
import di.BetComponent
import fr.taltanix.appfdj.common.bets.rtg.core.data.proxy.KNBetPackMultichancesProxy
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.apps.maitre.bet.component.BetScrollableContent
import fr.taltanix.apps.maitre.ui.activities.WebViewActivity
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.domain.bet.design.model.HelpLayerModel
import io.ExplanationDialog
import logging.AppLogger
import java.util.concurrent.atomic.AtomicLong
import res.ColorIds
import ui.binding2.MultiChancePackBinding

class BetFragment : BetBaseFragment(), SimpleView, MultichancesView, BetScrollableContent.BetScrollableContentListener {

    companion object {

        /**
         * The enum is stored by name under the key that onCreate and onSaveInstanceState also use,
         * so all three must keep that key identical.
         */
        fun newInstance(gameType: KNGameTypeEnum): BetFragment {
            val fragment = BetFragment()
            val args = Bundle().also {
                it.putString("fr.taltanix.apps.maitre.mvp.ui.bet.view.EXTRA_GAME_TYPE", gameType.name)
            }
            fragment.arguments = args
            return fragment
        }
    }

    override lateinit var gameType: KNGameTypeEnum

    override fun injectComponent(betComponent: BetComponent) {
        betComponent.injectBetFragment(this)
    }

    private lateinit var binding: MultiChancePackBinding

    /**
     * The model is scoped to the host activity, so other fragments of that activity share it. The
     * factory lambda runs on first access, so viewModelFactory must be set before onViewCreated
     * reads viewModel.
     */
    val viewModel by activityViewModels<BetViewModel> { viewModelFactory }

    /**
     * Stays true only when the fragment was created without saved state, so packs animate on first
     * display but not after recreation.
     */
    private var animateFirst = true

    /**
     * This is lazy because it needs an attached context; it is first read when a link span is
     * drawn.
     */
    private val accentColor: Int by lazy { ContextCompat.getColor(requireContext(), ColorIds.accent) }

    lateinit var viewModelFactory: MapViewModelFactory

    lateinit var presenter: PackView

    /**
     * Returns the wrapper, while the pack layout is inflated into the wrapper's content area with
     * attachToRoot set to true.
     */
    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): BetScrollableContent {
        // Load view
        scrollableContent = BetScrollableContent.inflate(inflater, container, false, this)
        binding = MultiChancePackBinding.inflate(inflater, scrollableContent.content, true)
        return scrollableContent
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // Saved state wins over arguments. Both hold the enum name under the same key.
        val args = savedInstanceState ?: this.arguments ?: null
        // An unknown name is logged and mapped to null, and a missing key or bundle also gives
        // null. In either case requireNotNull throws IllegalArgumentException("game type is
        // null").
        gameType = requireNotNull(args?.getString("fr.taltanix.apps.maitre.mvp.ui.bet.view.EXTRA_GAME_TYPE")?.let {
            try {
                KNGameTypeEnum.valueOf(it)
            } catch (x: Exception) {
                AppLogger.tag("Bundle").warn(
                    "Key %s expected %s but value %s does not exist.  The default value <null> was returned.",
                    "fr.taltanix.apps.maitre.mvp.ui.bet.view.EXTRA_GAME_TYPE",
                    KNGameTypeEnum::class.java.name,
                    it
                )
                AppLogger.tag("Bundle").error(x, "Attempt to get enum value generated internal exception:")
                null
            }
        }) { "game type is null" }
        // gameType is assigned before super.onCreate, so it is already set for anything the base
        // class runs there.
        super.onCreate(savedInstanceState)
        firstStart = savedInstanceState == null
        animateFirst = savedInstanceState == null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Init presenter
        presenter.attachView(this)
        // Init view
        binding.packs.onPackClickListener = { pack, index ->
            packIndex = index
            presenter.onPackSelected(pack)
        }
        // Without this movement method, the ClickableSpans set in showMultichancesModel would not
        // receive taps.
        binding.rightText.movementMethod = LinkMovementMethod.getInstance()
        viewModel.getAnnounceText().observe(viewLifecycleOwner) { labels ->
            scrollableContent.setMentions(labels)
        }
    }

    override fun onError(error: ErrorModel) {
        presenter.handleError(error)
    }

    private var firstStart = false

    override fun onStart2() {
        scrollableContent.showContent()
    }

    private var attachPending = false

    /**
     * If this is called before injection, it only sets a flag. onStart clears the flag and calls
     * this method again.
     */
    override fun hideContent() {
        if (::presenter.isInitialized.not()) {
            // Retried from onStart while the presenter is not injected yet
            attachPending = true
        }
    }

    override fun onStop2() {
        scrollableContent.hideContent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("fr.taltanix.apps.maitre.mvp.ui.bet.view.EXTRA_GAME_TYPE", gameType.name)
    }

    override fun onStart() {
        super.onStart()
        // The flag is cleared before the retry, so a retry that still finds no presenter can set
        // it again.
        if (attachPending) {
            attachPending = false
            hideContent()
        }
        // firstStart is cleared here, so every later start, such as a return from background, goes
        // to onViewResume.
        if (firstStart) {
            firstStart = false
            presenter.onViewStart()
        } else {
            presenter.onViewResume()
        }
        // Replays a showEmptyState call that arrived while there was no view.
        if (dismissOnStart) {
            dismissOnStart = false
            showEmptyState()
        }
    }

    override fun showPacks(pack: List<PackClosedModel>) {
        binding.packs.bindPacks(pack, gameType, animateFirst)
    }

    override fun showExplanation(explanation: List<HelpLayerModel>) {
        ExplanationDialog.newInstance(explanation).show(parentFragmentManager, "explanations")
    }

    override fun showError(model: ErrorModel) {
        scrollableContent.showError(model)
    }

    override fun showMultichancesModel(model: LegalsMentionModel) {
        // Every LinkSpan found in the label is swapped for a ClickableSpan over the same start and
        // end. For example, a label with two links yields two accent-coloured, non-underlined
        // spans, and both open model.routing whichever one is tapped.
        val spannable = model.label.toScriptSpannable()
        val inlineLinks = spannable.getSpans(0, spannable.length, LinkSpan::class.java)
        for (linkSpan in inlineLinks) {
            val start = spannable.getSpanStart(linkSpan)
            val end = spannable.getSpanEnd(linkSpan)
            // The old span is removed first, so only the clickable span covers that range.
            spannable.removeSpan(linkSpan)
            spannable.setSpan(object : ClickableSpan() {
                override fun onClick(widget: View) {
                    presenter.openRouting(model.routing)
                }

                override fun updateDrawState(ds: TextPaint) {
                    ds.color = accentColor
                    ds.isUnderlineText = false
                }
            }, start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }
        binding.rightText.text = spannable
    }

    private var dismissOnStart = false

    override fun showEmptyState() {
        // view is null before onCreateView or after onDestroyView. In that case the request is
        // flagged and onStart runs it again.
        if (view != null) {
            scrollableContent.scheduleScrollToTop()
        } else {
            // Retried from onStart
            dismissOnStart = true
        }
    }

    override fun showActionButton(model: PackExplanationModel) {
        binding.button.text = model.title
        // Each call builds a new AtomicLong and replaces the previous listener, so no timing state
        // carries over between models.
        val touchTime = AtomicLong()
        binding.button.setOnClickListener(SafeClickListener(touchTime) {
            presenter.onActionClick(model.explanation)
        })
    }

    override fun showSubtitle(label: String) {
        binding.leftText.text = label
    }

    override fun showHeader(label: String) {
        binding.titleText.text = label
    }

    override fun exit() {
        requireActivity().finish()
    }

    /**
     * Hold on reference pointing to the index of the selected pack
     */
    private var packIndex: Int = 0

    /**
     * Uses packIndex recorded by the pack click listener, not the pack argument. The host activity
     * must implement RecapNavigator or the cast throws ClassCastException.
     */
    override fun goToDetail(pack: KNBetPackMultichancesProxy) {
        (requireActivity() as RecapNavigator).selectIndex(packIndex)
    }

    override fun openUrl(url: String) {
        val context = requireContext()
        startActivity(WebViewActivity.buildIntent(context, url))
    }
}
