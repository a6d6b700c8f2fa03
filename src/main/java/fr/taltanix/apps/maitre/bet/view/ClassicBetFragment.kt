/*
 * Hosts the classic bet screen. It builds its views inside a scrollable container, passes grid,
 * option, stake and footer clicks to the injected presenter, and draws whatever the presenter
 * sends back through the view callbacks. A few lifecycle flags order the work. onViewCreated
 * attaches the presenter and marks a fresh start. onStart hands the initial bet over once.
 * onResume refreshes the configuration after a pause and restores a bet left in BetStore. A sticky
 * copy of the gauge sits over the scroll container and is shown or hidden on every scroll. For
 * EuroMillions and Loto the bet option is drawn by a Compose view backed by the shared activity
 * view model; other games use the classic option component.
 */
package fr.taltanix.apps.maitre.bet.view

import android.content.Context
import android.hardware.SensorManager
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.core.view.isVisible
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.Lifecycle
import androidx.recyclerview.widget.RecyclerView
import app.grid.ball.GridNumberModel
import bet.view.ClassicBetComposeView
import app.bet.viewmodel.BetViewModel
import navigation2.openUrl
import ui.grid.item.ButtonItem
import ui.grid.item.GridItem
import bet.view2.BetPreparationView
import bet.view2.BetView
import bet.view2.RecapNavigator
import bet.view2.SimpleView
import ui.binding2.ClassicBetBinding
import di.BetComponent
import di.BetComponentProvider
import app.divider.DividerPosition
import app.divider.LinearDividerDecoration
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetRecapDemat
import fr.taltanix.appfdj.common.bets.rtg.core.model.explanation.KNBetExplanationEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationClassicModelProtocol
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModelProtocol
import fr.taltanix.apps.maitre.bet.component.BetScrollableContent
import fr.taltanix.apps.maitre.bet.component.GaugeStickyComponent
import fr.taltanix.apps.maitre.bet.model.ActionModel
import fr.taltanix.apps.maitre.bet.model.BetOptionModel
import fr.taltanix.apps.maitre.bet.model.PlayBetButtonUpdate
import fr.taltanix.apps.maitre.bet.model.ShakeNFlashModel
import fr.taltanix.apps.maitre.bet.model.TotalBetModel
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.apps.maitre.ui.base.view.GridComponent
import fr.taltanix.domain.bet.design.model.HelpLayerModel
import app.betting.model.GameType
import mapping.GameIdMapper
import favorite.navigation.BetIntentFactory
import io.ExplanationDialog
import javax.inject.Inject
import model.jokerplus.JokerPlusBet
import mapper.toRenroVan
import app.navigation.Origin
import bet.receipt.BetStore
import app.ui.extensions.scrollParentToView
import app.ui.extensions.smoothScrollToView
import app.shake.ShakeDetector
import res.DimenIds
import res.ViewIds
import app.pack.model.BetPreferenceModel
import app.pack.model.GaugeModel
import app.pack.model.GridMenuModel
import app.pack.model.GroupGameModel
import app.pack.model.HintBarModel
import app.pack.model.InfoBarModel
import app.pack.model.StakeModel
import app.pack.model.SubscriptionModel
import app.ext2.vibrate
import app.viewmodel4.MapViewModelFactory
import com.mikepenz.fastadapter.FastAdapter
import timber.log.Timber

/**
 * Implements both presenter-facing view interfaces, so every presenter callback lands in this
 * class. It also listens to the help-layer bottom sheet so it knows when a shake has finished.
 */
class ClassicBetFragment : BetBaseFragment(), SimpleView, BetPreparationView,
    HelpLayerBottomSheet.Listener {
    companion object {
        /**
         * Enums are stored by their name and read back in onCreate with getEnumOrNull, so a name
         * the enum lacks makes creation throw. replayId and drawMask reach presenter.loadBet
         * unchanged.
         */
        fun newInstance(
            gameType: KNGameTypeEnum,
            betPref: KNBetPreferenceEnum,
            initialBet: KNBetRecapDemat?,
            replayId: Long,
            drawMask: Int
        ): ClassicBetFragment {
            val fragment = ClassicBetFragment()
            val args = Bundle().apply {
                putString(KEY_GAME_TYPE, gameType.name)
                putString(KEY_BET_PREF, betPref.name)
                putParcelable(KEY_INITIAL_BET, initialBet)
                putLong(KEY_REPLAY_ID, replayId)
                putInt(KEY_DRAW_MASK, drawMask)
            }
            fragment.arguments = args
            return fragment
        }

        /**
         * The same keys serve both the fragment arguments and the saved state, because onCreate
         * reads whichever of the two bundles is present.
         */
        private const val KEY_GAME_TYPE = "classicBet:gameType"
        private const val KEY_BET_PREF = "classicBet:betPref"
        private const val KEY_INITIAL_BET = "classicBet:initialBet"
        private const val KEY_REPLAY_ID = "classicBet:replayId"
        private const val KEY_DRAW_MASK = "classicBet:drawMask"
    }

    @Inject
    lateinit var presenter: BetView

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory
    /**
     * Scoped to the activity, so this instance, and the classic preparation state pushed into it
     * by updateUIModel, outlive a recreation of this fragment's view.
     */
    private val viewModel: BetViewModel by activityViewModels { viewModelFactory }

    private lateinit var binding: ClassicBetBinding
    override lateinit var gameType: KNGameTypeEnum
        private set
    override lateinit var betPref: KNBetPreferenceEnum
        private set

    private var shakeDetector: ShakeDetector? = null
    /**
     * Built once per fragment. It is only wired to sensors after showLoading creates the detector
     * that uses it.
     */
    private val shakeListener = ShakeDetector.ShakeListener { presenter.onShakeDetected() }

    /**
     * Assigned only in showShakeNFlashSheet. onShakeFinished reads it, so that callback requires a
     * sheet to have been shown first.
     */
    private lateinit var shakeNFlashBottomSheet: HelpLayerBottomSheet

    /**
     * Shared by every help button on the screen. EuroDreams explanation enums open the URL
     * supplied by the view model. Any other game, or any other payload type, goes to
     * presenter.showHelp.
     */
    private val helpClickListener: (Any) -> Unit = { data: Any ->
        val game = GameIdMapper.toGameType(gameType)
        if (game == GameType.EURODREAMS && data is KNBetExplanationEnum) {
            // When the view model returns no URL, nothing is opened and presenter.showHelp is not
            // used as a fallback.
            viewModel.getBetExplanation(game, data)?.let { url ->
                activity?.openUrl(url)
            }
        } else {
            presenter.showHelp(data)
        }
    }

    /**
     * Handed to the presenter at most once. loadInitialBet clears it, and onSaveInstanceState then
     * saves the cleared value, so a restored fragment does not load the same bet again.
     */
    private var initialBet: KNBetRecapDemat? = null

    private var replayId: Long = 0

    /**
     * Set by hideContent when the presenter has not been injected yet. onStart consumes it and
     * calls hideContent again.
     */
    private var pendingPresenterAttach = false

    /**
     * isFreshStart is true only between onViewCreated without saved state and the first onStart.
     * wasPaused records a pause or a non-fresh start, so that onResume knows to call
     * refreshConfig.
     */
    private var isFreshStart = false
    private var wasPaused = false

    /**
     * Records a showEmptyState call made while there was no scrollable content yet. onStart
     * replays it.
     */
    private var pendingFlash = false

    private var drawMask: Int = 0

    // ── Gauge sticky ────────────────────────────────────────────────────────
    private var gaugeStickyShown = false
    /**
     * Lazy and tied to the fragment, not the view, so the same instance is reused across view
     * recreations. onDestroyView must detach it from its parent, because adding a view that still
     * has a parent throws.
     */
    private val gaugeSticky: GaugeStickyComponent by lazy {
        GaugeStickyComponent(requireContext())
    }

    /**
     * Resets both lifecycle flags first, so the onResume that follows this start does not also
     * call refreshConfig.
     */
    private fun loadInitialBet() {
        wasPaused = false
        isFreshStart = false
        // Takes the current value and clears the field in one expression, which makes this
        // hand-off one-shot.
        val bet = initialBet.also { initialBet = null }
        presenter.loadBet(bet, replayId, drawMask)
    }

    /**
     * The footer divider shows only if at least one of group game, durations or periods is
     * VISIBLE; isVisible is false for both GONE and INVISIBLE. Example: periods GONE, durations
     * VISIBLE, group game GONE gives a visible divider. The three show methods for those
     * components call this after each change.
     */
    private fun updateBetSeparator() {
        val betSubscriptionSeparator = binding.footerDivider
        val hasContent = binding.groupGame.isVisible
                || binding.durations.isVisible
                || binding.periods.isVisible
        betSubscriptionSeparator.isVisible = hasContent
    }

    /**
     * Inflates the shared scrollable shell first, then inflates the bet layout into its content
     * area. The shell is what Android receives as this fragment's root view.
     */
    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = BetScrollableContent.inflate(inflater, container,
        false, this).also {
        scrollableContent = it
        // Passing true attaches the bet layout to the shell's content container right away. The
        // returned binding is what every later view access goes through.
        binding = ClassicBetBinding.inflate(inflater, it.content, true)
        val footerEls = binding.playFooter
        it.setFooterLinksBackgroundFrom(footerEls)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // A saved state takes precedence over the arguments. On recreation, values are read from
        // what onSaveInstanceState wrote.
        val args = savedInstanceState ?: arguments
        gameType = args?.getEnumOrNull<KNGameTypeEnum>(KEY_GAME_TYPE)
            ?: throw IllegalArgumentException("game type is null")
        betPref = args?.getEnumOrNull<KNBetPreferenceEnum>(KEY_BET_PREF)
            ?: throw IllegalArgumentException("bet pref is null")
        initialBet = args?.getParcelable<KNBetRecapDemat>(KEY_INITIAL_BET)
        // Bundle.getLong and getInt return 0 for a missing key, and the elvis operator covers a
        // null bundle, so both fields fall back to 0.
        replayId = args?.getLong(KEY_REPLAY_ID) ?: 0L
        drawMask = args?.getInt(KEY_DRAW_MASK) ?: 0

        // Clears any bet left in BetStore before the screen starts. Otherwise onResume could
        // restore a bet that was parked for a different screen.
        BetStore.currentBet = null
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        presenter.detachView()
        // The lazy sticky survives the view, so it is pulled out of the old container here.
        // Resetting the flag makes bindGaugeSticky add it again to the next view.
        if (gaugeStickyShown) {
            (gaugeSticky.parent as? ViewGroup)?.removeView(gaugeSticky)
            gaugeStickyShown = false
        }
    }

    override fun injectComponent(betComponent: BetComponent) {
        // The application must implement BetComponentProvider, otherwise this cast throws
        // ClassCastException.
        val app = requireActivity().applicationContext as BetComponentProvider
        app.betComponent().injectClassicBetFragment(this)
    }

    /**
     * Passes the sheet's final shake setting to the presenter. This relies on
     * shakeNFlashBottomSheet having been assigned by showShakeNFlashSheet.
     */
    override fun onShakeFinished() {
        presenter.applyShake(shakeNFlashBottomSheet.shakeDataSource.isShakeEnabled)
    }

    override fun onPause() {
        super.onPause()
        unregisterShakeSensor()
        // onPause can run before any view was created, so the binding is checked before the reveal
        // animations are finished.
        if (::binding.isInitialized) binding.grid.finishRevealAnimations()
        wasPaused = true
    }

    /**
     * Trace after returning from the background: onStart set wasPaused because isFreshStart was
     * false, so this method calls refreshConfig once and clears the flag. On the first start,
     * loadInitialBet already cleared both flags, so no refresh happens.
     */
    override fun onResume() {
        super.onResume()
        if (!isFreshStart && wasPaused) {
            wasPaused = false
            presenter.refreshConfig()
        }
        registerShakeSensor()
        val bet = BetStore.currentBet
        val betEnabled = BetStore.enabled
        // A parked bet is restored only when BetStore is also enabled. Clearing both values
        // afterwards means the same bet is never restored twice.
        if (bet != null && betEnabled) {
            presenter.restoreBet(bet)
            BetStore.enabled = false
            BetStore.currentBet = null
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString(KEY_GAME_TYPE, gameType.name)
        outState.putString(KEY_BET_PREF, betPref.name)
        // replayId and drawMask are not written here, so on recreation onCreate reads them as 0
        // from this bundle.
        outState.putParcelable(KEY_INITIAL_BET, initialBet)
    }

    /**
     * onStart runs after onViewCreated, so isFreshStart already reflects whether there was a saved
     * state.
     */
    override fun onStart() {
        super.onStart()
        if (pendingPresenterAttach) {
            pendingPresenterAttach = false
            hideContent()
        }
        // Fresh start: the bet is loaded and both flags end false. Any later start: wasPaused
        // becomes true, so the next onResume refreshes the configuration.
        if (isFreshStart) loadInitialBet() else wasPaused = true
        if (pendingFlash) {
            pendingFlash = false
            showEmptyState()
        }
    }

    /**
     * Does nothing until showLoading has created a detector. After that, each onResume
     * re-registers it and each onPause stops it.
     */
    private fun registerShakeSensor() {
        val detector = shakeDetector ?: return
        detector.start(requireContext().getSystemService(Context.SENSOR_SERVICE) as SensorManager, 1)
    }

    private fun unregisterShakeSensor() {
        shakeDetector?.stop()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Sets how the grid list compares ButtonItem entries when setGrids is called from
        // showCart.
        binding.gridList.diffCallback = ButtonItem.createDiffCallback()
        binding.gridList.addListener(object : GridItem.GridItemBase<ButtonItem>() {
            // Returning the holder's buttons lets each button deliver its own click to onClick,
            // where it is told apart by view id.
            override fun onBindMany(viewHolder: RecyclerView.ViewHolder): List<View>? {
                return when (viewHolder) {
                    is ButtonItem.ButtonViewHolder -> viewHolder.getButtons()
                    else -> super.onBindMany(viewHolder)
                }
            }

            override fun onClick(
                v: View,
                position: Int,
                fastAdapter: FastAdapter<ButtonItem>,
                item: ButtonItem
            ) {
                // The clicked view's id selects the action. The edit and delete actions pass the
                // grid carried by the item to the presenter. Ids not listed here are ignored.
                when (v.id) {
                    ViewIds.favoriteButton -> {
                        item.model.data
                        throw UnsupportedOperationException("cannot favorite grid")
                    }

                    ViewIds.editButton -> {
                        val grid = item.model.data
                        presenter.editGrid(grid)
                    }

                    ViewIds.deleteButton -> {
                        val grid = item.model.data
                        presenter.deleteGrid(grid)
                    }

                    ViewIds.shuffleButton -> {
                        item.model.data
                        throw UnsupportedOperationException("cannot shuffle grid")
                    }
                }
            }
        })
        // Adds spacing of the grid spacing dimension at the start of each grid entry in the list.
        val padding = resources.getDimensionPixelOffset(DimenIds.gridSpacing)
        binding.gridList.addItemDecoration(LinearDividerDecoration(padding, DividerPosition.START))
        binding.gridActionButtons.onGridActionButtonClickListener = {
            presenter.onGridAction(it)
        }
        // Resets are only forwarded while the fragment is resumed, so a click during a lifecycle
        // transition is dropped.
        binding.gridInfoBar.onResetGridButtonClick = {
            if (isResumed) presenter.resetGrid()
        }
        binding.gridHintBar.onHelpButtonClick = helpClickListener
        binding.actionButton.setOnClickListener {
            presenter.showRecap()
        }
        binding.stake.onStakeSelectionListener = {
            presenter.selectStake(it)
        }
        binding.betOption.apply {
            onToggleClickListener = {
                presenter.toggleOption()
            }
            onHelpClickListener = helpClickListener
        }
        binding.periods.apply {
            onPeriodClickListener = { presenter.selectPeriod(it) }
            onHelpClickListener = helpClickListener
        }
        binding.durations.apply {
            onHelpClickListener = helpClickListener
            onDurationClickListener = { presenter.selectDuration(it) }
        }
        binding.jokerPlus.apply {
            onHelpClickListener = helpClickListener
            onGameToggleListener = { presenter.toggleJokerPlusGame(it) }
            onStakeToggleListener = { option, stake ->
                presenter.toggleJokerPlusStake(option, stake)
            }
            onOptionToggleListener = { presenter.toggleJokerPlusOption(it) }
        }
        binding.groupGame.apply {
            onGroupGameSelectionChange = {
                presenter.onGroupGameSelectionChanged()
            }
            onHelpClickListener = helpClickListener
        }
        binding.betGameMode.onGameModeClickListener = {
            presenter.changeGameMode()
        }
        binding.playFooter.onPlayClickListener = {
            presenter.play()
        }
        binding.grid.setOnBallClickListener(object : GridComponent.OnBallClickListener {
            override fun onBallClick(view: GridComponent, data: Any?) {
                data?.let {
                    presenter.onBallClick(it)
                }
            }
        })
        // The presenter is attached only after every listener is wired. isFreshStart is set
        // afterwards, based on whether this is a first creation or a restore.
        presenter.attachView(this)
        isFreshStart = savedInstanceState == null
        // Observed with the view's lifecycle, so the observer goes away with the view and does not
        // touch a destroyed scrollable container.
        viewModel.getAnnounceText().observe(viewLifecycleOwner) { text ->
            scrollableContent.setMentions(text)
        }
    }

    override fun showCart(cart: List<ButtonItem>) {
        binding.gridList.setGrids(cart)
    }

    override fun onError(error: ErrorModel) {
        presenter.onError(error)
    }

    override fun showGridCount(nbPlayedGrids: Int) {
        // Requires the host activity to be a BetLegacyActivity, and navigation below requires a
        // RecapNavigator host. Any other host fails the cast.
        val activity = requireActivity() as BetLegacyActivity
        activity.activityResultLauncher.launch(
            BetIntentFactory.newListIntentFromPdj(requireContext(),
                GameIdMapper.toGameType(gameType), nbPlayedGrids, true
            )
        )
    }

    override fun showGridActions(models: List<GridMenuModel>) {
        binding.gridActionButtons.bindModels(models)
    }

    /**
     * A null label hides the add-grid button completely. Otherwise the label's text is shown, and
     * the button stays clickable unless the label is marked disabled.
     */
    override fun showNewGridButton(addGridLabel: KNValidationLabelModelProtocol?) {
        if (addGridLabel == null) {
            binding.actionButton.visibility = View.GONE
        } else {
            binding.actionButton.visibility = View.VISIBLE
            binding.actionButton.isEnabled = !addGridLabel.validationLabelDisabled
            binding.actionButton.text = addGridLabel.validationLabelValue
        }
    }

    override fun onAuthResult(result: Boolean, data: Parcelable?) {
        super.onAuthResult(result, data)
        // Only a successful result that carries an ActionModel counts as authorized. A failure, a
        // null payload or any other payload type cancels the action.
        if (result && data is ActionModel) {
            presenter.onActionAuthorized(data)
        } else {
            presenter.onActionCancelled()
        }
    }

    override fun showHintBar(model: HintBarModel?) {
        binding.gridHintBar.run {
            if (model == null) {
                // INVISIBLE, unlike the GONE used elsewhere, keeps the hint bar's space, so the
                // layout below it does not jump.
                visibility = View.INVISIBLE
            } else {
                bindModel(model)
                visibility = View.VISIBLE
            }
        }
    }

    override fun showLoading() {
        // Creates the detector the first time this is called and registers it with the sensor
        // service, so shake detection starts from this point on.
        if (shakeDetector == null) shakeDetector = ShakeDetector(shakeListener)
        registerShakeSensor()
    }

    override fun hideLoading() {
        FlashMultipleBetSheet.newInstance(gameType).show(parentFragmentManager, "FlashMultiple")
    }

    override fun onStart2() {
        scrollableContent.showContent()
    }

    override fun onStop2() {
        scrollableContent.hideContent()
    }

    override fun hideContent() {
        // Before injection, the call is only remembered through pendingPresenterAttach. Once the
        // presenter exists, this method does nothing more.
        if (!::presenter.isInitialized) {
            pendingPresenterAttach = true
            return
        }
    }

    override fun showShakeNFlashSheet(model: ShakeNFlashModel): Boolean {
        // Ne pas ouvrir le bottom sheet si le lifecycle n'est pas assez avancé.
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.RESUMED)) return false
        // The reference is kept so onShakeFinished can read the sheet's shake setting, and this
        // fragment becomes the sheet's listener.
        HelpLayerBottomSheet.newInstance(model, gameType, betPref).also {
            shakeNFlashBottomSheet = it
            it.listener = this@ClassicBetFragment
            it.show(parentFragmentManager, "ShakeExplanationMessage")
        }
        return true
    }

    override fun showPeriods(period: SubscriptionModel?) {
        binding.periods.run {
            if (period == null) {
                visibility = View.GONE
            } else {
                visibility = View.VISIBLE
                bindModel(period)
            }
        }
        updateBetSeparator()
    }

    override fun showExplanation(explanation: List<HelpLayerModel>) {
        ExplanationDialog.newInstance(explanation)
            .show(parentFragmentManager, "ExplanationFragment")
    }

    override fun updateUIModel(knBetPreparationClassic: KNBetPreparationClassicModelProtocol) {
        // Only EuroMillions and Loto use the Compose view. showBetOption skips exactly these two
        // games, so each game draws its option in only one place.
        if (gameType !in listOf(KNGameTypeEnum.EUROMILLIONS, KNGameTypeEnum.LOTO)) return
        viewModel.updateClassicPreparation(knBetPreparationClassic, gameType.toRenroVan())
        binding.composeView.isVisible = true
        // The first lambda opens help only when the preparation's option carries an explanation
        // enum. The second lambda toggles the option through the presenter, the same way the
        // classic component does.
        binding.composeView.setContent {
            ClassicBetComposeView(viewModel,
                {
                    val option = knBetPreparationClassic.betPreparationClassicOption
                    val explanationEnum = option?.betPreparationOptionExplanation
                    if (explanationEnum != null) {
                        helpClickListener(explanationEnum)
                    }
                }, { presenter.toggleOption() })
        }
    }

    override fun showTotalBet(totalBet: TotalBetModel) {
        binding.playFooter.bindTotalBet(totalBet)
    }

    override fun onSuccessAction(successAction: ActionModel) {
        startAuthentication(Origin.BET, successAction)
    }

    override fun showGauge(model: GaugeModel?) {
        val gauge = binding.gauge
        // The sticky is updated before the inline gauge, so a null model also removes the overlay
        // and its scroll listener.
        bindGaugeSticky(model)
        if (model == null) {
            gauge.visibility = View.GONE
        } else {
            gauge.bind(model)
            gauge.visibility = View.VISIBLE
        }
    }

    /**
     * Gère l'overlay sticky de la gauge.
     * Appelé à chaque scroll pour mettre à jour la visibilité.
     */
    private fun updateGaugeSticky() {
        if (!gaugeStickyShown || !::binding.isInitialized) return
        val sv = scrollableContent.scrollView
        val gaugeEl = binding.gauge
        val betView = binding.betOption
        val scrollY = sv.scrollY
        val gaugeBottom = gaugeEl.y + gaugeEl.measuredHeight
        val betBottom = betView.y + betView.measuredHeight
        // Example: the gauge's y is 200 and its height 100, so its bottom is 300. The bet option's
        // y is 400 and its height 300, so its bottom is 700. The sticky is 80 high. At scrollY
        // 350, 350 ≥ 300 and 700 ≥ 430, so it shows. At 650, 700 < 730, so it hides. At 250 the
        // gauge is still on screen, so it hides.
        if (scrollY >= gaugeBottom && betBottom >= scrollY + gaugeSticky.measuredHeight) {
            gaugeSticky.show()
        } else {
            gaugeSticky.hide()
        }
    }

    /**
     * Bind ou retire le sticky gauge selon que le modèle est présent.
     */
    private fun bindGaugeSticky(model: GaugeModel?) {
        // Adding the sticky and installing the scroll listener always happen together. removeView
        // and a null listener undo both, and gaugeStickyShown records which state is current.
        val container = scrollableContent
        if (model == null) {
            if (gaugeStickyShown) {
                container.removeView(gaugeSticky)
                // The cast picks NestedScrollView's overload of setOnScrollChangeListener; a bare
                // null would be ambiguous with the View overload.
                container.scrollView.setOnScrollChangeListener(null as NestedScrollView.OnScrollChangeListener?)
                gaugeStickyShown = false
            }
        } else {
            if (!gaugeStickyShown) {
                container.addView(
                    gaugeSticky,
                    FrameLayout.LayoutParams(
                        FrameLayout.LayoutParams.MATCH_PARENT,
                        FrameLayout.LayoutParams.WRAP_CONTENT
                    )
                )
                container.scrollView.setOnScrollChangeListener(
                    NestedScrollView.OnScrollChangeListener { v, _, _, _, _ ->
                        v.postOnAnimation { updateGaugeSticky() }
                    }
                )
                gaugeStickyShown = true
                // Posting waits until the newly added sticky has been laid out. Before that, its
                // measuredHeight is 0, and the visibility check would use that value.
                gaugeSticky.post {
                    updateGaugeSticky()
                    gaugeSticky.bindModel(model)
                }
            } else {
                gaugeSticky.bindModel(model)
            }
        }
    }

    override fun showNumbers(numbers: List<GridNumberModel>, shouldAnimate: Boolean) {
        binding.grid.setBalls(numbers, shouldAnimate)
    }

    override fun showPlayButtonLabel(playBetLabel: PlayBetButtonUpdate) {
        binding.playFooter.bindPlayButton(playBetLabel)
    }

    override fun showBetOption(optionModel: BetOptionModel?) {
        // Complements updateUIModel: EuroMillions and Loto leave this component untouched, and
        // every other game shows it or hides it depending on whether a model is present.
        if (gameType in listOf(KNGameTypeEnum.EUROMILLIONS, KNGameTypeEnum.LOTO)) return
        val betView = binding.betOption
        if (optionModel != null) {
            betView.isVisible = true
            betView.bindModel(optionModel)
        } else {
            betView.isVisible = false
        }
    }

    override fun showJokerPlus(jokerPlusGameModel: JokerPlusBet?) {
        val jokerPlusComponent = binding.jokerPlus
        val separator = binding.separator
        // The separator follows the Joker+ component, so both are shown or hidden together.
        if (jokerPlusGameModel == null) {
            jokerPlusComponent.visibility = View.GONE
            separator.visibility = View.GONE
        } else {
            jokerPlusComponent.bindBets(jokerPlusGameModel)
            jokerPlusComponent.visibility = View.VISIBLE
            separator.visibility = View.VISIBLE
        }
    }

    override fun showGroupGame(model: GroupGameModel?) {
        val groupGame = binding.groupGame
        if (model == null) {
            groupGame.isVisible = false
        } else {
            groupGame.isVisible = true
            groupGame.bindModel(model)
        }
        updateBetSeparator()
    }

    override fun showGameMode(model: BetPreferenceModel) {
        binding.betGameMode.isVisible = true
        binding.betGameMode.bindModel(model)
    }

    override fun showDurations(subscription: SubscriptionModel?) {
        val component = binding.durations
        if (subscription == null) {
            component.visibility = View.GONE
        } else {
            component.visibility = View.VISIBLE
            component.bindModel(subscription)
        }
        updateBetSeparator()
    }

    override fun showStake(model: StakeModel?) {
        val stakeSelector = binding.stake
        if (model == null) {
            stakeSelector.visibility = View.GONE
        } else {
            stakeSelector.bindModel(model)
            stakeSelector.visibility = View.VISIBLE
        }
    }

    override fun showRecapBet(bet: KNBetRecapDemat) {
        presenter.onRecapBet(bet)
        // Clears wasPaused, the flag onResume checks before calling refreshConfig.
        wasPaused = false
    }

    override fun showError() {
        context?.vibrate(20)
    }

    override fun showEmptyState() {
        // Without scrollable content yet, the request is remembered in pendingFlash, and onStart
        // calls this method again.
        if (hasScrollableContent()) {
            scrollableContent.scheduleScrollToTop()
        } else {
            pendingFlash = true
        }
    }

    override fun showError(model: ErrorModel) {
        scrollableContent.showError(model)
    }

    override fun showResetGridButton(model: InfoBarModel) {
        binding.gridInfoBar.bindModel(model)
    }

    override fun exit() {
        requireActivity().finish()
    }

    override fun goToRecap(betMode: KNBetModeEnum, betProxy: KNBetPreparationProxy) {
        // Both navigation methods cast the host activity, so they require an activity that
        // implements RecapNavigator.
        val navigator = requireActivity() as RecapNavigator
        navigator.goToRecap(betMode, betProxy)
    }

    override fun goToGridDetail(id: String) {
        val navigator = requireActivity() as RecapNavigator
        navigator.openBet(id)
    }

    override fun onCountChanged(count: KNCount) {
        presenter.onCountChanged(count)
    }

    override fun updateSpaceVisibility(immediate: Boolean) {
        val space = binding.space
        // immediate jumps the parent scroll straight to the space view; otherwise it scrolls there
        // smoothly.
        if (immediate) {
            space.scrollParentToView()
        } else {
            space.smoothScrollToView()
        }
    }

    override fun resetPreparation() {
        FlashBetSheet.newInstance(gameType).show(parentFragmentManager, "Flash")
    }
}

/**
 * Lit une valeur d'enum stockée par son nom ; renvoie null (avec log) si la valeur est absente ou inconnue.
 */
private inline fun <reified T : Enum<T>> Bundle.getEnumOrNull(key: String): T? {
    // A missing key returns null without logging. Only a stored name that enumValueOf rejects is
    // logged. Callers in onCreate turn either null into IllegalArgumentException.
    val value = getString(key) ?: return null
    return try {
        // enumValueOf matches the exact, case-sensitive constant name, which is what newInstance
        // and onSaveInstanceState store through .name.
        enumValueOf<T>(value)
    } catch (e: Exception) {
        Timber.tag("Bundle").w(
            "Key %s expected %s but value %s does not exist.  The default value <null> was returned.",
            key, T::class.java.name, value
        )
        Timber.tag("Bundle").w(e, "Attempt to get enum value generated internal exception:")
        null
    }
}
