package fr.taltanix.apps.maitre.bet.view

import android.os.BaseBundle
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.fragment.app.activityViewModels
import androidx.recyclerview.widget.RecyclerView
import com.mikepenz.fastadapter.FastAdapter
import app.ui.common.SafeClickListener
import bet.view2.RecapNavigator
import bet.view2.SimpleView
import bet.view2.SpeedyGridView
import bet.view2.SpeedyPreparationView
import ui.binding2.FragmentSpeedyBetBinding
import di.BetComponent
import app.divider.DividerPosition
import app.divider.LinearDividerDecoration
import app.ext.setTextOrHide
import app.viewmodel4.MapViewModelFactory
import fr.taltanix.apps.maitre.bet.component.BetScrollableContent
import fr.taltanix.apps.maitre.bet.model.BetOptionModel
import fr.taltanix.apps.maitre.bet.model.PlayBetButtonUpdate
import fr.taltanix.apps.maitre.bet.model.TotalBetModel
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.appfdj.common.bets.rtg.creation.model.preparation.KNBetPreparationSpeedyModelProtocol
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.domain.bet.design.model.HelpLayerModel
import ui.grid.item.ButtonItem
import ui.grid.item.GridItem
import io.ExplanationDialog
import java.util.concurrent.atomic.AtomicLong
import javax.inject.Inject
import model.jokerplus.JokerPlusBet
import logging.AppLogger
import mapper.toRenroVan
import res.DimenIds
import res.ViewIds
import bet.view.SpeedyBetContent
import bet.receipt.BetStore
import app.pack.model.BetPreferenceModel
import app.pack.model.FlashBallModel
import app.bet.viewmodel.BetViewModel

/**
 * Lets the user prepare and manage speedy-bets for a game type.
 */
class SpeedyBetFragment : BetBaseFragment(), SimpleView, SpeedyPreparationView {

    @Inject
    lateinit var presenter: SpeedyGridView

    /** The ViewModel factory for bet */
    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * Scoped to the activity, so every fragment of the same activity shares this instance. It is
     * created lazily, and viewModelFactory must be injected before the first access.
     */
    val viewModel: BetViewModel by activityViewModels { viewModelFactory }

    /** The fragment's context-bound ui binding. */
    private lateinit var binding: FragmentSpeedyBetBinding

    /** Indicates if this Fragment has pending initialization tasks.  */
    private var initPending = false

    /** Indicates if this Fragment has just been freshly started.  */
    private var freshStart = false

    /** Indicates if this Fragment has a scroll to top that should be run at the start.  */
    private var refreshPending = false

    /** The game type  */
    override lateinit var gameType: KNGameTypeEnum

    /** The bet preference  */
    private lateinit var betPref: KNBetPreferenceEnum

    /** The active game mode  */
    override fun showGameMode(model: BetPreferenceModel) {
        binding.betGameMode.bindModel(model)
    }

    override fun getBetPreference() = betPref

    /**
     * Displays the specified Flash Grids.
     *
     * @param list the Flash Grids to be displayed
     */
    override fun showSpeedyGrid(list: List<FlashBallModel>) {
        with(binding.speedyGrid) {
            // An empty list hides the grid without calling setItems, so the previous items stay in
            // the hidden view.
            if (list.isEmpty()) {
                this.visibility = View.GONE
            } else {
                setItems(list)
                this.visibility = View.VISIBLE
            }
        }
    }

    /** Scrolls the scrollable display to the top. Defers if not fully-initialized.  */
    override fun showEmptyState() {
        // Without scrollable content the scroll is deferred; onStart retries it through
        // refreshPending.
        if (hasScrollableContent())
            scrollableContent.scheduleScrollToTop()
        else
            refreshPending = true
    }

    /**
     * Displays the specified button update.
     *
     * @param label the item to be displayed
     */
    override fun showPlayButton(label: PlayBetButtonUpdate) {
        binding.playFooter.bindPlayButton(label)
    }

    /**
     * Displays the specified JokerPlus bets.
     *
     * @param model the item to display or null to hide if not already hidden
     */
    override fun showJokerPlus(model: JokerPlusBet?) {
        with(binding.jokerPlus) {
            val separator = binding.separator
            // The separator is shown and hidden together with the JokerPlus view so no orphan
            // divider remains.
            if (model == null) {
                visibility = View.GONE
                separator.visibility = View.GONE
            } else {
                bindBets(model)
                visibility = View.VISIBLE
                separator.visibility = View.VISIBLE
            }
        }
    }

    /**
     * Displays the specified Flash label.
     *
     * @param label the item to display or null to hide if not already hidden
     */
    override fun showSpeedyLabel(label: String?) {
        with(binding.header) {
            if (label == null) {
                visibility = View.GONE
            } else {
                setTitle(label)
                visibility = View.VISIBLE
            }
        }
    }

    /**
     * Displays the specified Flash hint.
     *
     * @param label the item to display or null to hide if not already hidden
     */
    override fun showSpeedyHint(label: String?) {
        binding.button.setTextOrHide(label, View.GONE)
    }

    override fun showError(model: ErrorModel) {
        scrollableContent.showError(model)
    }

    override fun showExplanation(explanation: List<HelpLayerModel>) {
        ExplanationDialog.newInstance(explanation).show(parentFragmentManager,
            "ExplanationFragment"
        )
    }

    override fun setPlayButtonLabel(label: String?) {
        binding.playFooter.showPlayMention(label)
    }

    override fun exit() {
        // Finishes the whole host activity, not just this fragment.
        requireActivity().finish()
    }

    /**
     * Displays the specified description.
     *
     * @param label the item to display or null to hide if not already hidden
     */
    override fun showDescription(label: String?) {
        binding.title.setTextOrHide(label, View.GONE)
    }

    override fun injectComponent(betComponent: BetComponent) {
        betComponent.injectSpeedyBetFragment(this)
    }

    /**
     * The host activity must implement RecapNavigator; any other host makes this cast throw
     * ClassCastException.
     */
    override fun goToRecap(betMode: KNBetModeEnum, betProxy: KNBetPreparationProxy) {
        (requireActivity() as RecapNavigator).goToRecap(betMode, betProxy)
    }

    override fun openBet(id: String) {
        (requireActivity() as RecapNavigator).openBet(id)
    }

    override fun showBetOption(optionModel: BetOptionModel?) {
        // EUROMILLIONS and LOTO show their option through the compose speedy view instead, so this
        // view is left untouched for them.
        if (gameType in listOf(KNGameTypeEnum.EUROMILLIONS, KNGameTypeEnum.LOTO)) return
        with(binding.betOption) {
            if (optionModel != null) {
                visibility = View.VISIBLE
                bindModel(optionModel)
            } else {
                visibility = View.GONE
            }
        }
    }

    override fun showSpeedyBet(knBetPreparationSpeedy: KNBetPreparationSpeedyModelProtocol) {
        // Only EUROMILLIONS and LOTO use the compose speedy view; showBetOption skips exactly
        // these two, so only one of the two option displays is ever bound.
        if (gameType !in listOf(KNGameTypeEnum.EUROMILLIONS, KNGameTypeEnum.LOTO)) return

        viewModel.updateSpeedyPreparation(knBetPreparationSpeedy, gameType.toRenroVan())

        binding.composeView.isVisible = true
        binding.composeView.setContent {
            SpeedyBetContent(
                viewModel,
                {
                    // The help callback does nothing when the option or its explanation is null.
                    knBetPreparationSpeedy.betPreparationSpeedyOption?.betPreparationOptionExplanation?.let { explanation ->
                        helpClickListener(explanation)
                    }
                },
                { presenter.onToggleAllGridsOption() }
            )
        }
    }

    override fun showTotal(label: TotalBetModel) {
        binding.playFooter.bindTotalBet(label)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): BetScrollableContent {
        val scrollableContent = BetScrollableContent.inflate(inflater, container, false, this)
        this.scrollableContent = scrollableContent
        // The binding is attached inside the scrollable content's container, and the scrollable
        // wrapper is returned as the fragment's root view.
        binding = FragmentSpeedyBetBinding.inflate(inflater, scrollableContent.content, true)
        return scrollableContent
    }

    override fun showGrids(grids: List<GridItem<*>>) {
        binding.gridList.setGrids(grids)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // retrieve the game type and bet preference
        val bundle = savedInstanceState ?: arguments
        // Saved state takes precedence over arguments so a recreated fragment keeps the values it
        // last saved. A missing key or an unknown enum name makes getEnum return null, which
        // throws here.
        gameType = bundle?.getEnum<KNGameTypeEnum>(EXTRA_GAME_TYPE) ?: throw IllegalArgumentException("game type is null")
        betPref = bundle?.getEnum<KNBetPreferenceEnum>(EXTRA_BET_PREF) ?: throw IllegalArgumentException("bet preference is null")

        // Both lateinit fields are assigned before the base onCreate runs; reading either earlier
        // throws UninitializedPropertyAccessException.
        super.onCreate(savedInstanceState)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching after the view is destroyed pairs with attachView in onViewCreated, so the
        // presenter holds a view only while one exists.
        presenter.detachView()
    }

    override fun onResume() {
        super.onResume()
        // Check if BetStore is enabled
        val bet = BetStore.currentBet
        val isActive = BetStore.enabled
        if (bet != null && isActive) {
            // Send the bet to the presenter
            presenter.onEditFromBet(bet)
            BetStore.enabled = false
            BetStore.currentBet = null
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // Stored by enum name, the same form newInstance uses and getEnum reads back.
        outState.putString(EXTRA_GAME_TYPE, gameType.name)
        outState.putString(EXTRA_BET_PREF, getBetPreference().name)
    }

    override fun onStart() {
        super.onStart()
        // finish initialization
        if (initPending) {
            initPending = false
            hideContent()
        }

        // tasks to sync on the first start of a fresh Activity
        if (freshStart) {
            freshStart = false
            presenter.onScreenOpened()
        } else
            presenter.onEditBet()

        // scroll to top
        if (refreshPending) {
            // The flag is cleared before the retry; showEmptyState sets it again if the scrollable
            // content is still not available.
            refreshPending = false
            showEmptyState()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Only a first creation with no saved state counts as a fresh start. onStart then calls
        // onFreshStart once, and onRefresh on every later start.
        freshStart = savedInstanceState == null

        // wire up the presenter
        presenter.attachView(this)


        // prepare the speedy grid
        with(binding.speedyGrid) {
            onGridItemClickListener = { presenter.onGridFlashGroup(it) }
        }

        // configure the grid list
        with(binding.gridList) {
            diffCallback = ButtonItem.createDiffCallback()
            addListener(object : GridItem.GridItemBase<ButtonItem>() {
                override fun getClickViews(viewHolder: RecyclerView.ViewHolder) =
                        if (viewHolder is ButtonItem.ButtonViewHolder)
                            viewHolder.getButtons()
                        else
                            super.getClickViews(viewHolder)

                override fun onClick(
                    v: View,
                    position: Int,
                    fastAdapter: FastAdapter<ButtonItem>,
                    item: ButtonItem
                ) {
                    when (v.id) {
                        ViewIds.favoriteButton -> {
                            item.model.data
                            throw UnsupportedOperationException("cannot favorite grid")
                        }
                        ViewIds.editButton -> {
                            item.model.data
                            throw UnsupportedOperationException("cannot edit grid")
                        }
                        // Delete and shuffle act on the clicked row's grid proxy; clicks on other
                        // view ids are ignored.
                        ViewIds.deleteButton -> presenter.onGridRemove(item.model.data)
                        ViewIds.shuffleButton -> presenter.onGridFlash(item.model.data)
                    }
                }
            })
            // add decorations
            addItemDecoration(
                LinearDividerDecoration(
                    resources.getDimensionPixelOffset(DimenIds.gridSpacing),
                    DividerPosition.START
                )
            )
        }

        // wire the game mode selector
        with(binding.betGameMode) {
            onGameModeClickListener = { presenter.onChangeBetPreference() }
        }

        // wire the bet option
        with(binding.betOption) {
            onToggleClickListener = { presenter.onToggleAllGridsOption() }
            // The same listener instance is shared by the bet option and JokerPlus, and both
            // forward to presenter.onHelpLayerRequested.
            onHelpClickListener = helpClickListener
        }

        // display JokerPlus and wire to the presenter
        with(binding.jokerPlus) {
            onHelpClickListener = helpClickListener
            onGameToggleListener = { presenter.onJokerToggle(it) }
            onStakeToggleListener = { model, quantity -> presenter.onJokerStakeToggle(model, quantity) }
            onOptionToggleListener = { presenter.showSpeedyGameData(it) }
        }

        // wire the play button
        binding.playFooter.onPlayClickListener = { presenter.onPlayClick() }

        // wire the flash button, guarding against repeated clicks
        val sharedTouchTime : AtomicLong = AtomicLong()
        binding.button.setOnClickListener(SafeClickListener(sharedTouchTime) { presenter.hideSpeedyGrid() })

        // Observing with viewLifecycleOwner stops updates when the view is destroyed, even if the
        // fragment itself remains.
        viewModel.getAnnounceText().observe(
            viewLifecycleOwner,
            {
                scrollableContent.setMentions(it)
            })
    }

    /**
     * Callback occurs when an error is reported after an non-fatal error has been encountered
     *
     * @param error the error to report
     */
    override fun onError(error: ErrorModel) {
        // Forward the error to the presenter
        presenter.showError(error)
    }

    /**
     * Shows the scrollable content.
     */
    override fun onStart2() {
        scrollableContent.showContent()
    }

    /**
     * Defers initialization until the presenter has been injected.
     */
    override fun hideContent() {
        // An injected presenter leaves initPending unchanged, so a pending flag from an earlier
        // start is still cleared by onStart.
        if (!::presenter.isInitialized) {
            initPending = true
        }
    }

    /** Hides the scrollable content. */
    override fun onStop2() {
        scrollableContent.hideContent()
    }

    private val helpClickListener : (Any) -> Unit = {
        presenter.onHelpLayerRequested(it)
    }

    /** The fragment's argument/savedInstanceState keys  */
    companion object {
        /** The game type key  */
        private const val EXTRA_GAME_TYPE = "fr.taltanix.apps.maitre.mvp.ui.bet.view.EXTRA_GAME_TYPE"

        /** The bet preference key  */
        private const val EXTRA_BET_PREF = "fr.taltanix.apps.maitre.mvp.ui.bet.view.EXTRA_BET_PREF"

        /**
         * Creates an instance of [SpeedyBetFragment] for the specified [gameType].
         */
        fun newInstance(
            gameType: KNGameTypeEnum,
            betPref: KNBetPreferenceEnum
        ): SpeedyBetFragment {
            // prepare the fragment with argument
            return SpeedyBetFragment().apply {
                // Enums are stored by name so getEnum can restore them with enumValueOf.
                arguments = Bundle().apply {
                    putString(EXTRA_GAME_TYPE, gameType.name)
                    putString(EXTRA_BET_PREF, betPref.name)
                }
            }
        }
    }
}

/** Reads an enum stored by name, logging and returning null when the stored value is unknown. */
private inline fun <reified T : Enum<T>> BaseBundle.getEnum(key: String): T? {
    val value = getString(key) ?: return null
    return try {
        // enumValueOf throws for a name that matches no constant, for example after a constant is
        // renamed. The failure is logged and null is returned.
        enumValueOf<T>(value)
    } catch (e: Exception) {
        AppLogger.tag("Bundle").warn(
            "Key %s expected %s but value %s does not exist.  The default value <null> was returned.",
            key, T::class.java.name, value
        )
        AppLogger.tag("Bundle").error(e, "Attempt to get enum value generated internal exception:")
        null
    }
}
