/*
 * Shows the details of one receipt, chosen by a game type and a ticket number carried in the
 * launching intent. prepareLayout reads both extras before the base layout is built, and onCreate
 * injects dependencies, asks the view model for that receipt and collects its uiState to show
 * loading, error or success. On success the header, a Compose body of grids, codes, joker plus,
 * selection details and legal notice, and a sticky footer are rendered; a footer button either
 * starts a replay bet flow or opens a draw result fragment in a bottom sheet. The body records
 * where each section sits so the fragment can ask, through onTypeSelected, to scroll to one. The
 * sticky footer and the draw results sheet both report their views to setSheetState, which uses
 * the shared scrollStates and stickyPaddingBottom to pad the body so neither covers it.
 */
package fr.taltanix.apps.maitre.ticket.receipts.details.view

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.util.SparseIntArray
import android.view.LayoutInflater
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import androidx.activity.viewModels
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Divider
import androidx.compose.material3.windowsizeclass.ExperimentalMaterial3WindowSizeClassApi
import androidx.compose.material3.windowsizeclass.calculateWindowSizeClass
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.ColorFilter
import androidx.compose.ui.layout.onGloballyPositioned
import androidx.compose.ui.layout.positionInRoot
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.lifecycleScope
import androidx.core.view.updateLayoutParams
import app.ui.contract.MainView
import bottomsheet.applyBottomSheetPadding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import app.theme2.AppFonts
import app.theme2.AppTheme
import app.theme2.GameThemeProvider
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import di.TicketComponentProvider
import app.injection.DrawResultPreviewFragment
import app.injection.ReceiptDetailsState
import app.injection.ReceiptDetailsViewModel
import fr.taltanix.apps.maitre.ui.activities.BaseActivity2
import fr.taltanix.apps.maitre.ui.activities.WebViewActivity
import fr.taltanix.apps.maitre.ui.base.model.BannerModel
import fr.taltanix.design.core.model.ProfitModel
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import bet.display.applyGameStyle
import gametheme.ProvideGameTheme
import bet.expandablegrid.ExpandableGridComponent
import app.view2.HeaderBinding
import ui.bet.LotteryGame
import navigation2.startModule
import app.bet.navigation.BetLegacyIntents
import app.bet.navigation.BetRoutingIntents
import app.ui.binding4.ActivityReceiptDetailsBinding
import bet.component.GridCodeComponent
import bet.component.JokerPlusComponent
import bet.component.LegalNoticeFooterComponent
import bet.component.SelectionDetailsComponent
import receiptdetail.ReceiptDetailUiModel
import app.receipt.ui.ReceiptDetailsErrorUIModel
import bet.ui.model.GameType
import bet.ui.model.DrawResultKind
import bet.ui.model.StickyFooterUiModel
import receipttitle.ReceiptTitle
import resources.R
import androidx.compose.material.Text as StyledText
import fr.taltanix.apps.maitre.ui.base.model.TextModel
import ticketresources.R as TicketR
import app.viewmodel4.MapViewModelFactory
import app.ext2.isCompactWindow
import app.ui.extensions.setStatusBarStyle
import javax.inject.Inject
import timber.log.Timber

class ReceiptDetailsActivity : BaseActivity2(), DrawResultPreviewFragment.Listener {

    /**
     * Injected in onCreate before super.onCreate; gives the header logo in setupHeader and the
     * Compose game theme in setDetail for the ticket's RenroVan.
     */
    @Inject
    lateinit var gameThemeProvider: GameThemeProvider

    /**
     * Used by the lazy viewModels delegate, so viewModel must not be read before injection has run
     * in onCreate.
     */
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    private val viewModel by viewModels<ReceiptDetailsViewModel> { viewModelFactory }

    /**
     * Tracks whether the app bar scrim is shown; applyProfit passes it to bindStatus so a status
     * bound later matches the header's current collapsed state.
     */
    private var scrimShown: Boolean = false

    /**
     * Set only in prepareLayout, and only when both intent extras are present and the type name
     * parses; onCreate and setDetail read it without a check.
     */
    private lateinit var ticketType: RenroVan
    private lateinit var ticketNumber: String

    /**
     * Created in inflateLayout, which the base class calls; every view access in this activity
     * goes through it.
     */
    private lateinit var binding: ActivityReceiptDetailsBinding

    /**
     * Inflated in onCreate into the app bar's custom content container; holds the header component
     * that shows receipt details and profit status.
     */
    private lateinit var headerBinding: HeaderBinding

    /**
     * Y positions in root coordinates written by onGloballyPositioned in setDetail; each stays
     * null until its section is laid out, and stays null for a section the receipt lacks.
     */
    private var gridsOffset: Float? = null
    private var raffleOffset: Float? = null
    private var myMillionOffset: Float? = null
    private var jokerPlusOffset: Float? = null

    override fun getLogTag(): String = "ReceiptDetailsActivity"

    /**
     * Called by DrawResultPreviewFragment to jump to a game's section; GRIDS and SECOND_DRAW both
     * target the grids block.
     */
    override fun onTypeSelected(type: LotteryGame) {

        val offsetType: Float? = when (type) {
            LotteryGame.GRIDS, LotteryGame.SECOND_DRAW -> gridsOffset
            LotteryGame.RAFFLE -> raffleOffset
            LotteryGame.MY_MILLION -> myMillionOffset
            LotteryGame.JOKER_PLUS -> jokerPlusOffset
        }

        // A null offset means the section was never laid out, so nothing scrolls. Otherwise the
        // app bar collapses with animation first, and toInt truncates, e.g. 812.6f scrolls to 812.
        offsetType?.let { offset ->
            binding.receiptDetailsAppBar.setExpanded(false, true)
            binding.receiptDetailsScroll.smoothScrollTo(0, offset.toInt())
        }
    }

    /**
     * Keeps the body padding in step with the draw results sheet: expanded and half-expanded
     * states pass the sheet view on. Collapsing runs onDismiss, which hides the sheet and removes
     * the fragment. setSheetState ignores a null view, so the null calls leave the padding
     * unchanged.
     */
    private val bottomSheetCallback = object : BottomSheetBehavior.BottomSheetCallback() {
        override fun onStateChanged(bottomSheet: View, newState: Int) {
            when (newState) {
                BottomSheetBehavior.STATE_EXPANDED -> setSheetState(DRAW_RESULTS_SHEET_ID, bottomSheet)
                BottomSheetBehavior.STATE_COLLAPSED -> {
                    onDismiss()
                    setSheetState(DRAW_RESULTS_SHEET_ID, null)
                }
                BottomSheetBehavior.STATE_HIDDEN -> setSheetState(DRAW_RESULTS_SHEET_ID, null)
                BottomSheetBehavior.STATE_HALF_EXPANDED -> setSheetState(DRAW_RESULTS_SHEET_ID, bottomSheet)
            }
        }

        // Padding is recomputed only on state changes and layout passes, not during the drag.
        override fun onSlide(bottomSheet: View, slideOffset: Float) { }
    }

    /**
     * Looked up on each access with BottomSheetBehavior.from, which needs the container's layout
     * params to hold a BottomSheetBehavior or it throws.
     */
    private val bottomSheetBehavior: BottomSheetBehavior<ViewGroup>
        get() {
            return BottomSheetBehavior.from(binding.receiptDetailsDrawsResultsContainer)
        }

    /**
     * Called by the base class; binding must exist before headerLayout or any other view access.
     */
    override fun inflateLayout(inflater: LayoutInflater): View {
        binding = ActivityReceiptDetailsBinding.inflate(inflater)
        return binding.root
    }

    /**
     * The base class uses this to reach the app bar header that setupHeader configures.
     */
    override val headerLayout: MainView get() {
        return binding.receiptDetailsAppBar.headerLayout
    }

    /**
     * Plays the reverse of the slide animation used when the activity opened.
     */
    override fun onBackPressed() {
        super.onBackPressed()
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
    }

    /**
     * Toolbar navigation gets the same closing slide; super's result is returned unchanged.
     */
    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        val onOptionsItemSelected = super.onOptionsItemSelected(item)
        overridePendingTransition(R.anim.slide_in_left, R.anim.slide_out_right)
        return onOptionsItemSelected
    }

    /**
     * Parses the type extra by enum name. A name with no matching RenroVan is logged with two
     * warnings and leaves type null, which skips all setup below.
     */
    override fun prepareLayout() {
        var type: RenroVan? = null
        intent.extras?.getString(EXTRA_RECEIPT_DETAILS_TYPE_KEY)?.let { value ->
            try {
                type = RenroVan.valueOf(value)
            } catch (e: Exception) {
                Timber.tag("Bundle").w(
                    "Key %s expected %s but value %s does not exist.  The default value <null> was returned.",
                    EXTRA_RECEIPT_DETAILS_TYPE_KEY,
                    RenroVan::class.java.name,
                    value
                )
                Timber.tag("Bundle").w(e, "Attempt to get enum value generated internal exception:")
            }
        }
        val number = intent.getStringExtra(EXTRA_RECEIPT_DETAILS_TICKET_NUMBER_KEY)
        val gameType = type
        // Both extras must be valid. For example, a valid type name with no ticket number leaves
        // ticketType and ticketNumber unset, and onCreate then reads ticketNumber.
        if (gameType != null && number != null) {
            ticketType = gameType
            ticketNumber = number
            // Runs before super.prepareLayout, so the game style is already applied when the base
            // class continues building the layout.
            applyGameStyle(gameType)
        }
        super.prepareLayout()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When redirectIfCatalogNotReady returns true, the activity does not inject or call
        // super.onCreate.
        if (redirectIfCatalogNotReady(savedInstanceState)) return
        (applicationContext as TicketComponentProvider).ticketComponent().injectReceiptDetailsActivity(this)

        // Runs after injection, so injected fields and the view model factory are ready before the
        // base class lifecycle continues.
        super.onCreate(savedInstanceState)

        // Opening slide; onBackPressed and onOptionsItemSelected play the mirror animation.
        overridePendingTransition(R.anim.slide_in_right, R.anim.slide_out_left)

        // Attached directly to the container; updateUI and the scrim callback use headerComponent
        // from this binding.
        headerBinding = HeaderBinding.inflate(
            layoutInflater,
            binding.receiptDetailsAppBar.customContentContainer,
            true
        )
        // ticketNumber was set by prepareLayout, which must have run by this point.
        viewModel.updateReceipt(ticketNumber)

        setupHeader(ticketType)

        // When the scrim appears the header status is hidden and the status bar goes dark-content.
        // A light style is used only when the scrim is gone and isStatusBarLight allows it.
        binding.receiptDetailsAppBar.onScrimShown = {
            scrimShown = it

            headerBinding.headerComponent.setStatusHiddenIfVisible(scrimShown)
            applyStatusBarStyle(!scrimShown && isStatusBarLight())
        }

        // launchWhenStarted pauses collection while the activity is stopped, so updateUI never
        // touches views in the background.
        lifecycleScope.launchWhenStarted {
            viewModel.uiState.collect(::updateUI)
        }

        // Captured before any sheet padding is applied, so stickyPaddingBottom keeps the layout's
        // own padding and each applyBottomSheetPadding call starts from it.
        scrollStates.clear()
        stickyPaddingBottom = binding.receiptDetailsCompose.paddingBottom
        val container = binding.receiptDetailsDrawsResultsContainer
        // Fires on every layout pass and reports the draw results container whatever the sheet's
        // state.
        container.viewTreeObserver.addOnGlobalLayoutListener {
            setSheetState(DRAW_RESULTS_SHEET_ID, container)
        }
    }

    /**
     * Shows the receipt banner background and the logo from the game theme of the given type.
     */
    private fun setupHeader(type: RenroVan) {
        headerLayout.apply {
            setAppBarBackground(BannerModel.Drawable(R.drawable.receipt_header_background))
            setMainHeaderLogo(gameThemeProvider.getBetGameTheme(type).logo)
        }
        // Blank title so the toolbar shows no text over the banner.
        title = ""
        setupToolbar()
    }

    /**
     * Success hides the loader and fills header, profit, body and footer in that order. Loading
     * only shows the loader, so content from an earlier success stays visible under it.
     */
    private fun updateUI(state: ReceiptDetailsState) {
        when (state) {
            is ReceiptDetailsState.ReceiptDetailsSuccess -> {
                binding.receiptDetailsLoader.visibility = View.GONE
                headerBinding.headerComponent.showDetails(state.receiptDetailsSuccessUIModel.header)
                applyProfit(state.receiptDetailsSuccessUIModel.profit)
                setDetail(state.receiptDetailsSuccessUIModel)
                setFooter(footer = state.receiptDetailsSuccessUIModel.footer)
            }
            is ReceiptDetailsState.ReceiptDetailsError -> {
                showError(state.receiptDetailsErrorUIModel)
            }
            ReceiptDetailsState.Loading -> binding.receiptDetailsLoader.visibility =
                View.VISIBLE
        }
    }

    /**
     * Binds the profit status with the current scrim state, then sets the app bar's bottom margin
     * from a dimension on each success.
     */
    private fun applyProfit(profit: ProfitModel) {
        headerBinding.headerComponent.bindStatus(profit, scrimShown)

        binding.receiptDetailsAppBar.updateLayoutParams<ViewGroup.MarginLayoutParams> {
            bottomMargin = resources.getDimensionPixelSize(R.dimen.receipt_details_bottom_offset)
        }
    }


    /**
     * Records screen tracking, hides the loader and shows the error view with the title.
     */
    private fun showError(error: ReceiptDetailsErrorUIModel) {
        error.screenTracking()
        binding.receiptDetailsLoader.visibility = View.GONE
        binding.receiptDetailsError.apply {
            visibility = View.VISIBLE
            setErrorText(error.title)
            error.buttonDescription?.let { setErrorButtonLabel(it) }
            showError()
            val redirectionUrl = error.redirectionUrl
            // The button gets a click listener only when both a label and a redirection URL exist;
            // otherwise null is passed and the button opens nothing.
            setErrorButtonClickListener(
                if (error.buttonDescription != null && redirectionUrl != null) {
                    {
                        startActivity(
                            WebViewActivity.buildIntent(this@ReceiptDetailsActivity, redirectionUrl)
                        )
                    }
                } else {
                    null
                }
            )
        }
    }

    /**
     * Replaces the whole Compose body on each success, so favorite toggles and other state updates
     * redraw from the new model.
     */
    @OptIn(ExperimentalMaterial3WindowSizeClassApi::class)
    private fun setDetail(detail: ReceiptDetailUiModel) {
        binding.receiptDetailsCompose.setContent {
            // Any width class that is not compact counts as a tablet.
            val isTablet: Boolean =
                !isCompactWindow(calculateWindowSizeClass(this@ReceiptDetailsActivity).widthSizeClass)
            AppTheme {
                ProvideGameTheme(gameTheme = gameThemeProvider.getBetGameTheme(ticketType)) {
                    Column {
                        Row(
                            modifier = Modifier.fillMaxWidth(),
                            horizontalArrangement = Arrangement.Center
                        ) {
                            ReceiptTitle(isTablet, TextModel(stringResource(TicketR.string.receipt_details_title), emptyList()))
                        }
                        Spacer(modifier = Modifier.height(32.dp))
                        // Records the grids' Y position for onTypeSelected; a favorite click
                        // passes only the grid index to the view model.
                        ExpandableGridComponent(
                            modifier = Modifier.onGloballyPositioned { gridsOffset = it.positionInRoot().y },
                            grids = detail.grids,
                            onFavoriteClick = { index, _ -> viewModel.toggleFavorite(index) }
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                        // Only RAFFLE and MY_MILLION codes record a scroll offset; other code
                        // types are drawn without one.
                        detail.codes?.let { options ->
                            options.forEachIndexed { index, option ->
                                Row(
                                    modifier = Modifier.onGloballyPositioned { coordinates ->
                                        when (option.type) {
                                            GameType.RAFFLE -> raffleOffset = coordinates.positionInRoot().y
                                            GameType.MY_MILLION -> myMillionOffset = coordinates.positionInRoot().y
                                            else -> Unit
                                        }
                                    }
                                ) {
                                    // A divider follows every code except the last, unless joker
                                    // plus comes after. For example, two codes and no joker plus
                                    // give one divider, after the first.
                                    GridCodeComponent(
                                        code = option,
                                        showDivider = index != options.lastIndex || detail.jokerPlus != null,
                                        onHelpLayerClick = { helpLayerID ->
                                            viewModel.trackBetHelpLayerClick(helpLayerID)
                                            viewModel.getBetHelpLayerLabel(helpLayerID)?.let { url ->
                                                startActivity(WebViewActivity.buildIntent(this@ReceiptDetailsActivity, url))
                                            }
                                        }
                                    )
                                }
                            }
                        }
                        // Shown only when the receipt has joker plus; its Y position is kept for
                        // onTypeSelected.
                        detail.jokerPlus?.let { jokerPlus ->
                            Row(
                                modifier = Modifier.onGloballyPositioned { jokerPlusOffset = it.positionInRoot().y }
                            ) {
                                JokerPlusComponent(uiModel = jokerPlus)
                            }
                        }
                        Spacer(modifier = Modifier.height(32.dp))
                        // isCompact and isTablet are always opposites, computed from the same
                        // window width class.
                        SelectionDetailsComponent(
                            uiModel = detail.selectionDetails,
                            isCompact = isCompactWindow(
                                calculateWindowSizeClass(this@ReceiptDetailsActivity).widthSizeClass
                            ),
                            isTablet = !isCompactWindow(
                                calculateWindowSizeClass(this@ReceiptDetailsActivity).widthSizeClass
                            )
                        )
                        Spacer(modifier = Modifier.height(24.dp))
                        LegalNoticeFooterComponent(detail.legalNoticeFooter)
                    }
                }
            }
        }
    }

    /**
     * An empty footer hides the view and returns before any content or listener is set.
     */
    private fun setFooter(footer: List<StickyFooterUiModel>) {
        if (footer.isEmpty()) {
            binding.receiptDetailsFooterCompose.visibility = View.GONE
            setSheetState(FOOTER_SHEET_ID, null)
            return
        }

        val composeView: ComposeView = binding.receiptDetailsFooterCompose
        composeView.setContent {
            AppTheme {
                StickyFooter(footer)
            }
        }
        composeView.visibility = View.VISIBLE

        // setFooter runs on every success state; the flag keeps a single layout listener on the
        // footer view.
        if (!footerLayoutListenerAdded) {
            footerLayoutListenerAdded = true
            // Each layout pass reports the footer view, so the body padding follows the footer's
            // height.
            composeView.viewTreeObserver.addOnGlobalLayoutListener {
                setSheetState(FOOTER_SHEET_ID, composeView)
            }
        }
    }

    // Adjusts the bottom padding of the detail content to the given sheet view
    private fun setSheetState(id: Int, view: View?) {
        // A null view leaves the padding untouched; callers pass null when a sheet collapses or
        // hides.
        if (view != null) {
            applyBottomSheetPadding(
                view,
                id,
                binding.receiptDetailsDrawsResultsContainer,
                binding.receiptDetailsCompose,
                scrollStates,
                stickyPaddingBottom
            )
        }
    }

    override fun onStart() {
        super.onStart()
        // The callback is registered only while started and removed in onStop, so sheet events
        // never reach a stopped activity.
        bottomSheetBehavior.addBottomSheetCallback(bottomSheetCallback)
    }

    override fun onStop() {
        super.onStop()
        bottomSheetBehavior.removeBottomSheetCallback(bottomSheetCallback)
    }

    /**
     * Called by the sheet callback on collapse and by the fragment through its listener. It hides
     * the sheet, then removes any fragment in the container.
     */
    override fun onDismiss() {
        bottomSheetBehavior.state = BottomSheetBehavior.STATE_HIDDEN

        val fragmentManager = supportFragmentManager
        val fragment = fragmentManager.findFragmentById(binding.receiptDetailsDrawsResultsContainer.id)

        fragment?.let { maybeFragment ->
            fragmentManager.beginTransaction()
                .remove(maybeFragment)
                .commit()
        }
    }

    /**
     * Each element gets an equal share of the width; dividers go only between elements, e.g. three
     * elements give two dividers.
     */
    @Composable
    fun StickyFooter(footer: List<StickyFooterUiModel>) {
        Box(
            modifier = Modifier
                .height(48.dp)
                .clip(RoundedCornerShape(16.dp))
                .background(colorResource(R.color.sticky_footer_background))
        ) {
            Row(
                modifier = Modifier.fillMaxSize()
            ) {
                footer.forEachIndexed { index, element ->
                    Column(
                        modifier = Modifier
                            .weight(1f)
                            .fillMaxSize()
                    ) {
                        StickyFooterElement(model = element)
                    }
                    if (index != footer.lastIndex) {
                        Divider(
                            modifier = Modifier
                                .align(Alignment.CenterVertically)
                                .height(24.dp)
                                .width(1.dp),
                            color = colorResource(R.color.sticky_footer_divider)
                        )
                    }
                }
            }
        }
    }

    /**
     * One clickable footer cell; touchTracking runs before the action of the element's type.
     */
    @Composable
    fun StickyFooterElement(model: StickyFooterUiModel) {
        Row(
            modifier = Modifier
                .fillMaxSize()
                .clickable {
                    model.touchTracking()
                    when (model.type) {
                        DrawResultKind.REPLAY -> {
                            // With no bet recap, REPLAY does nothing.
                            viewModel.getBetRecapDemat()?.let { demat ->
                                if (viewModel.isKeno2025Enabled() && demat.gameType == KNGameTypeEnum.KENO) {
                                    startModule(
                                        BetRoutingIntents.createIntent(this@ReceiptDetailsActivity, demat.gameType, demat.preference)
                                    )
                                } else {
                                    startModule(
                                        BetLegacyIntents.createLegacyIntent(
                                            applicationContext,
                                            demat.gameType,
                                            betPref = demat.preference,
                                            initialBet = demat
                                        )
                                    )
                                }
                            }
                        }
                        // replace puts the new fragment in place of any earlier one in the
                        // container, then the sheet is expanded to show it.
                        DrawResultKind.DRAW_RESULT -> {
                            val fragmentManager = supportFragmentManager
                            val fragment = DrawResultPreviewFragment.create()
                            // The activity is the listener so that the fragment's dismissal and
                            // scroll requests reach onDismiss and onTypeSelected.
                            fragment.listener = this@ReceiptDetailsActivity
                            fragmentManager.beginTransaction()
                                .replace(binding.receiptDetailsDrawsResultsContainer.id, fragment)
                                .commit()
                            bottomSheetBehavior.state = BottomSheetBehavior.STATE_EXPANDED
                        }
                    }
                },
            horizontalArrangement = Arrangement.Center,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Image(
                painter = painterResource(model.icon),
                contentDescription = null,
                modifier = Modifier
                    .size(18.dp),
                colorFilter = ColorFilter.tint(colorResource(R.color.sticky_footer_content))
            )

            StyledText(
                modifier = Modifier
                    .padding(start = 8.dp),
                text = stringResource(model.label),
                color = colorResource(R.color.sticky_footer_content),
                fontSize = 14.sp,
                fontWeight = FontWeight.Medium,
                fontFamily = AppFonts.fontFamily
            )
        }
    }

    /**
     * Also styles the window's status bar, so the scrim callback's change reaches both the base
     * class and the window.
     */
    override fun applyStatusBarStyle(isLight: Boolean) {
        super.applyStatusBarStyle(isLight)
        window.setStatusBarStyle(isLight)
    }

    /**
     * Extra keys, sheet IDs and the factory for the launching intent.
     */
    companion object {
        private const val EXTRA_RECEIPT_DETAILS_TYPE_KEY = "EXTRA_RECEIPT_DETAILS_TYPE_KEY"
        private const val EXTRA_RECEIPT_DETAILS_TICKET_NUMBER_KEY =
            "EXTRA_RECEIPT_DETAILS_TICKET_NUMBER_KEY"

        /**
         * Tell applyBottomSheetPadding which sheet a view belongs to: the sticky footer or the
         * draw results container.
         */
        private const val FOOTER_SHEET_ID = 1
        private const val DRAW_RESULTS_SHEET_ID = 2

        /**
         * Builds the intent that prepareLayout reads back; both extras are needed for the screen
         * to set up.
         */
        fun createIntent(context: Context, renroVan: RenroVan, ticketNumber: String): Intent {
            return Intent(context, ReceiptDetailsActivity::class.java).apply {
                // The enum name is stored so prepareLayout can parse it back with
                // RenroVan.valueOf; both sides must keep using name.
                putExtra(EXTRA_RECEIPT_DETAILS_TYPE_KEY, renroVan.name)
                putExtra(EXTRA_RECEIPT_DETAILS_TICKET_NUMBER_KEY, ticketNumber)
            }
        }
    }

    /**
     * Set in onCreate from the body's layout padding and passed to every applyBottomSheetPadding
     * call.
     */
    private var stickyPaddingBottom: Int = 0
    /**
     * Guards setFooter so the footer layout listener is added once per activity instance.
     */
    private var footerLayoutListenerAdded = false
    /**
     * State shared by every applyBottomSheetPadding call along with the sheet ID; cleared in
     * onCreate.
     */
    private val scrollStates = SparseIntArray()
}
