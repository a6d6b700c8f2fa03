/*
 * Hosts a bet-preparation screen with one fragment per bet mode behind header tabs, and switches
 * between those fragments when the user picks a tab or a new intent arrives. Arguments from the
 * launch intent, a new intent or saved state pass through readArguments. It parses them into the
 * activity's fields, compares them with the previous values and returns a BetModeUpdate, whose
 * apply then rebuilds tabs, fragments or the whole activity. Recap and open-bet actions start
 * other activities. On an OK outcome reported through ResultHandler or onActivityResult, this
 * screen finishes.
 */
package fr.taltanix.apps.maitre.bet.view

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import com.google.android.material.tabs.TabLayout
import fr.taltanix.appfdj.common.bets.rtg.core.data.api.KNBetRecapDemat
import fr.taltanix.appfdj.common.bets.rtg.creation.data.proxy.KNBetPreparationProxy
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNBetPreferenceEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount
import fr.taltanix.apps.maitre.bet.contract.BetPreparationContract
import bet.view2.BetPreparationView
import bet.view2.CountView
import bet.view2.RecapNavigator
import di.BetComponentProvider
import fr.taltanix.apps.maitre.ui.base.model.Tab
import fr.taltanix.apps.maitre.ui.components.HeaderLayout
import app.bet.mapping.BetPreparationMapper
import app.bet.navigation.BetWelriLiaNavigator
import app.bet.navigation.BetRecapLauncherNavigator
import app.bet.ui.ResultHandler
import app.bet.viewmodel.BetViewModel
import app.mapping.toIconRes
import app.openbet.navigation.OpenBetActivityNavigator
import app.ui.binding.TabBinder
import app.viewmodel4.MapViewModelFactory
import bet.detail.model.BetFormat
import javax.inject.Inject
import mapper.getAvailableModes
import mapper.toRenroVan
import timber.log.Timber
import ui.base.BaseGameActivity
import databinding.BetHeaderBinding

/**
 * Count changes and initial-bet display are routed only to the fragment tagged for the CLASSIC
 * mode, whichever tab is visible.
 */
class BetLegacyActivity : BaseGameActivity(), CountView, RecapNavigator {

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory
    /**
     * The view model is created lazily with the injected factory, so nothing may read it before
     * onCreate has run the injection; onCreate injects before its first call to
     * setTrackingEnabled.
     */
    val viewModel: BetViewModel by viewModels { viewModelFactory }

    @Inject
    lateinit var commonBetPreparationToBetMapper: BetPreparationMapper
    private lateinit var tabsPresenter: TabBinder<Parcelable>

    /**
     * These fields hold the current launch state. readArguments compares them with freshly parsed
     * values before overwriting them, and onSaveInstanceState writes most of them back under the
     * same extra keys.
     */
    private var gameType: KNGameTypeEnum = KNGameTypeEnum.UNKNOWN
    override fun getGameType() = gameType
    private var betMode = KNBetModeEnum.CLASSIC
    /**
     * This list is derived from gameType and is never saved. It stays empty until the first
     * readArguments, which treats an empty list as meaning there is no earlier state.
     */
    private var betModes = emptyList<KNBetModeEnum>()
    private var betPreference = KNBetPreferenceEnum.ONLINE
    /**
     * This value is consumed once: createFragment hands it to the classic fragment and then clears
     * it.
     */
    private var initialBet: KNBetRecapDemat? = null
    /**
     * Zero matches what Bundle.getLong and getInt return when the key is missing.
     */
    private var replayId: Long = 0
    private var drawMask: Int = 0
    /**
     * Only onCreate reads this, and only from the launch intent; it is not saved with the instance
     * state.
     */
    private var betOrigin = BetFormat.UNKNOWN

    /**
     * This launcher is registered during construction because registerForActivityResult must be
     * called before the activity reaches STARTED. An OK result carrying a recap is shown on the
     * classic fragment if that fragment exists.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> =
        registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
            if (result.resultCode == Activity.RESULT_OK) {
                result.data?.getParcelableExtra<KNBetRecapDemat>(EXTRA_INITIAL_BET)?.also {
                    applyInitialBet(it)
                }
            }
        }

    override fun getLogTag() = "BetActivity"

    /**
     * The binding is stored here, and headerLayout reads it, so headerLayout throws until
     * inflateLayout has run.
     */
    override fun inflateLayout(inflater: LayoutInflater): View {
        binding = BetHeaderBinding.inflate(inflater)
        return binding.root
    }

    private lateinit var binding: BetHeaderBinding
    override val headerLayout: HeaderLayout get() {
        return binding.betHeaderContainer
    }

    override fun setupViews() {
        super.setupViews()

        val tabLayout = binding.betHeaderContainer.getMainTabs()
        // A header without main tabs fails fast with IllegalArgumentException.
        requireNotNull(tabLayout) { "tab layout is null" }

        tabsPresenter = TabBinder(tabLayout, object : TabLayout.OnTabSelectedListener {
            override fun onTabSelected(tab: TabLayout.Tab) {
                val index = tab.position
                val tabInfo = with(TabBinder) { tab.tagData() }

                // Tab positions map to betModes by index because updateTabs builds the tabs in
                // betModes order. For example, with [CLASSIC, SPEEDY], position 1 selects SPEEDY;
                // a position out of range falls back to CLASSIC.
                val betMode = if (index in betModes.indices) {
                    betModes[index]
                } else {
                    KNBetModeEnum.CLASSIC
                }
                this@BetLegacyActivity.betMode = betMode
                // Passing true makes updateFragments call onSelectedByUser on the selected
                // fragment.
                updateFragments(visibleFromUserInput = true)
            }

            override fun onTabUnselected(tab: TabLayout.Tab) = Unit
            override fun onTabReselected(tab: TabLayout.Tab) = Unit
        })

        // A null jackpot shows the loading state; a non-null value clears loading and displays the
        // value.
        viewModel.getJackpotLiveData().observe(this) {
            if (it != null) {
                binding.betHeaderContainer.setHeaderJackpotLoading(false)
                binding.betHeaderContainer.setHeaderJackpot(it)
            } else {
                binding.betHeaderContainer.setHeaderJackpotLoading(true)
            }
        }

    }

    /**
     * {@inheritDoc}
     *
     * @param requestCode The integer request code originally supplied to
     *                    startActivityForResult(), allowing you to identify who this
     *                    result came from.
     * @param resultCode The integer result code returned by the child activity
     *                   through its setResult().
     * @param data An Intent, which can return result data to the caller
     *               (various data can be attached to Intent "extras").
     */
    @Deprecated("Deprecated in Java")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        // RECAP_ACT_REQ_CODE and MULTICHANCE_SELECT_SHEET_CODE hold the same value as
        // OPEN_BET_REQ_CODE, so an OK result from any of those launches passes the test below.
        super.onActivityResult(requestCode, resultCode, data)

        // Quand la requestCode == OPEN_BET_REQ_CODE, on demande de finir le Parcours Bet.
        if (requestCode == OPEN_BET_REQ_CODE && resultCode == Activity.RESULT_OK){
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When the redirect is taken, the rest of this method, including super.onCreate, is
        // skipped.
        if (redirectIfCatalogNotReady(savedInstanceState)) {
            return
        }

        // Saved state takes precedence over the intent, so a recreated activity keeps the mode and
        // preference it had rather than the ones it was launched with.
        val data = if (savedInstanceState == null) {
            intent?.extras ?: Bundle()
        } else {
            savedInstanceState
        }

        // Arguments are parsed before injection and super.onCreate because they only touch fields
        // and Bundles. The resulting update is applied only at the end, once the activity is set
        // up.
        val update = readArguments(data)

        (applicationContext as BetComponentProvider).betComponent().injectBetLegacyActivity(this)

        // This now returns the value parsed above, not the UNKNOWN default.
        val gameType = getGameType()
        viewModel.setTrackingEnabled(gameType.toRenroVan(), true)

        super.onCreate(savedInstanceState)

        // A missing BetFormat name gives UNKNOWN. An unknown name is logged and also gives
        // UNKNOWN.
        betOrigin = intent?.let { launchIntent ->
            val betFormatKey = BetFormat::class.java.simpleName
            val betFormatName = launchIntent.extras?.getString(betFormatKey)
            if (betFormatName == null) {
                null
            } else {
                try {
                    BetFormat.valueOf(betFormatName)
                } catch (e: Exception) {
                    Timber.tag("Bundle").w(
                        "Key %s expected %s but value %s does not exist.  The default value <null> was returned.",
                        betFormatKey, BetFormat::class.java.name, betFormatName
                    )
                    Timber.tag("Bundle").w(e, "Attempt to get enum value generated internal exception:")
                    null
                }
            }
        } ?: BetFormat.UNKNOWN
        val renroVan = gameType.toRenroVan()

        val welriLia = viewModel.isWelriLiaBetAllowed(renroVan)
        // When the welriLia check allows it and this launch did not come from DRAW_BREAK, this
        // screen finishes and hands over with CLASSIC_BET as the format. Returning skips applying
        // the update.
        if (welriLia && betOrigin != BetFormat.DRAW_BREAK) {
            finish()
            val breakIntent = BetWelriLiaNavigator.buildActivity(this, renroVan)
                .intent
                .apply {
                    putExtra(BetFormat::class.java.simpleName, BetFormat.CLASSIC_BET.name)
                }
            startActivity(breakIntent)
            return
        }
        // On a first create, apply rebuilds tabs and fragments unconditionally. On a restore,
        // previousBetModes was empty, so nothing is reset and tabs are rebuilt. Fragments are
        // updated only if the saved mode differs from the CLASSIC default; for example, a saved
        // SPEEDY mode triggers updateFragments and a saved CLASSIC mode does not.
        val firstCreate = savedInstanceState == null
        update.apply(firstCreate)
    }

    override fun onDestroy() {
        super.onDestroy()
        // The listener set in goToRecap calls setResult and finish on this activity, so it is
        // dropped here.
        ResultHandler.clearListener()
    }

    override fun onNewIntent(intent: Intent) {
        // The new extras are parsed before super; isNewIntent lets apply recreate the activity
        // when the game type changed.
        val data = intent.extras ?: Bundle()
        val update = readArguments(data)
        super.onNewIntent(intent)
        update.apply(isNewIntent = true)
    }

    override fun onSaveInstanceState(outState: Bundle) {
        // betModes is not written because readArguments recomputes it from the game type.
        // initialBet may be null, which putParcelable accepts.
        super.onSaveInstanceState(outState)
        outState.putString(EXTRA_GAME_TYPE, this.gameType.name)
        outState.putString(EXTRA_BET_MODE, this.betMode.name)
        outState.putString(EXTRA_BET_PREF, this.betPreference.name)
        outState.putParcelable(EXTRA_INITIAL_BET, this.initialBet)
        outState.putLong(EXTRA_REPLAY_ID, this.replayId)
        outState.putInt(EXTRA_DRAW_MASK, this.drawMask)
    }

    override fun onStart() {
        super.onStart()
        viewModel.trackBetPreparationPush(gameType.toRenroVan())
    }

    override fun onStop() {
        super.onStop()
        viewModel.setTrackingEnabled(gameType.toRenroVan(), false)
    }

    /**
     * This walks the reset modes first, then the available modes, in one transaction. The selected
     * mode ends up shown and RESUMED; every other existing fragment is hidden and capped at
     * STARTED.
     */
    private fun updateFragments(betModesToReset: Set<KNBetModeEnum> = emptySet(), visibleFromUserInput: Boolean = false) {
        val betMode = betMode
        val betModes = betModes
        val fragmentManager = supportFragmentManager
        val transaction = fragmentManager.beginTransaction()
        // A LinkedHashSet keeps that order and visits a mode listed in both sets only once.
        val betModesToDealWith = LinkedHashSet<KNBetModeEnum>()
        betModesToDealWith.addAll(betModesToReset)
        betModesToDealWith.addAll(betModes)
        for (betMode2 in betModesToDealWith) {
            val tag = fragmentTag(betMode2)
            val shouldReset = betModesToReset.contains(betMode2)
            var fragment = fragmentManager.findFragmentByTag(tag)
            // A reset removes the old fragment in the same transaction, so a fresh one can be
            // added under the same tag below.
            if (fragment != null && shouldReset) {
                transaction.remove(fragment)
                fragment = null
            }
            if (betMode2 == betMode) {
                // A reset mode that is no longer available is only removed, never re-added.
                if (betModes.contains(betMode2)) {
                    if (fragment == null) {
                        fragment = createFragment(betMode2)
                        transaction.add(headerLayout.contentId, fragment, tag)
                    } else {
                        // An existing fragment is refreshed rather than rebuilt. The cast expects
                        // every fragment made by createFragment to implement
                        // BetPreparationContract.
                        val betPreparation = fragment as BetPreparationContract
                        betPreparation.refresh()
                    }

                    if (visibleFromUserInput) {
                        val betPreparation = fragment as BetPreparationContract
                        betPreparation.onSelectedByUser()
                    }

                    fragment?.setMenuVisibility(true)
                    // Only the visible fragment may reach RESUMED; hidden ones are held at
                    // STARTED.
                    transaction.setMaxLifecycle(fragment!!, Lifecycle.State.RESUMED)
                    transaction.show(fragment)
                }
            } else {
                if (fragment != null) {
                    fragment.setMenuVisibility(false)
                    transaction.setMaxLifecycle(fragment, Lifecycle.State.STARTED)
                    transaction.hide(fragment)
                }
            }
        }
        // commit schedules the transaction, so a later findFragmentByTag sees the new fragment
        // only once the transaction has executed.
        transaction.commit()
    }

    private fun createFragment(betMode: KNBetModeEnum) : Fragment {
        // The initial bet is taken once and cleared, so recreating the classic fragment later does
        // not replay it.
        val initialBet = initialBet
        this.initialBet = null

        viewModel.updateAnnounce(gameType, drawMask)

        // A mode outside these three throws UnsupportedOperationException, so getAvailableModes
        // may only yield these.
        val fragment = when(betMode) {
            KNBetModeEnum.CLASSIC -> ClassicBetFragment.newInstance(gameType, betPreference, initialBet, replayId, drawMask)
            KNBetModeEnum.MULTI_CHANCES -> BetFragment.newInstance(gameType)
            KNBetModeEnum.SPEEDY -> SpeedyBetFragment.newInstance(gameType, betPreference)
            else -> throw UnsupportedOperationException("bet mode '${betMode.name}' is not supported")
        }

        return fragment
    }

    /**
     * One tab is built per available mode, in order, matching the index mapping in onTabSelected.
     * The current mode's position is selected, or 0 if it is absent; for example, [CLASSIC,
     * MULTI_CHANCES, SPEEDY] with SPEEDY selects index 2.
     */
    private fun updateTabs() {
        val currentBetMode = this.betMode
        val tabs = ArrayList<Tab<Parcelable>>()
        var selectedTabIndex = 0

        for ((index, mode) in betModes.withIndex()) {
            if (currentBetMode == mode) {
                selectedTabIndex = index
            }

            // The title is null when the mode has no resource.
            val tabTitle = mode.toIconRes()?.let { getString(it) }

            tabs.add(Tab(tabTitle, null, null))
        }

        tabsPresenter.bind(tabs, selectedTabIndex)
    }

    /**
     * This class carries what readArguments decided must be rebuilt, so the rebuild can run later,
     * once views exist.
     */
    private inner class BetModeUpdate (
        private val betModesToReset: Set<KNBetModeEnum>,
        private val invalidateActivity: Boolean,
        private val invalidateBetModeTabs: Boolean,
        private val invalidateCurrentTab: Boolean
    ) {
        fun apply(isFirstStart: Boolean = false, isNewIntent: Boolean = false) {
            // A first start forces tabs and fragments regardless of the flags. The activity is
            // recreated only for a new intent that changed the game type.
            if (invalidateBetModeTabs || isFirstStart) {
                updateTabs()
            }
            if (invalidateCurrentTab || isFirstStart) {
                updateFragments(betModesToReset)
            }
            if (!isFirstStart && invalidateActivity && isNewIntent) {
                recreate()
            }
        }
    }

    /**
     * A missing or unknown game type is fatal via requireNotNull. The preference and mode fall
     * back to ONLINE and CLASSIC, and missing numbers fall back to 0.
     */
    private fun readArguments(bundle: Bundle): BetModeUpdate {
        val gameTypeName = bundle.getString(EXTRA_GAME_TYPE)
        val gameType = if (gameTypeName == null) {
            null
        } else {
            try {
                KNGameTypeEnum.valueOf(gameTypeName)
            } catch (e: Exception) {
                Timber.tag("Bundle").w(
                    "Key %s expected %s but value %s does not exist.  The default value <null> was returned.",
                    EXTRA_GAME_TYPE, KNGameTypeEnum::class.java.name, gameTypeName
                )
                Timber.tag("Bundle").w(e, "Attempt to get enum value generated internal exception:")
                null
            }
        }
        requireNotNull(gameType) { "game type is null" }

        val betPreferenceName = bundle.getString(EXTRA_BET_PREF)
        val betPreference = (if (betPreferenceName != null) {
            try {
                KNBetPreferenceEnum.valueOf(betPreferenceName)
            } catch (e: Exception) {
                Timber.tag("Bundle").w(
                    "Key %s expected %s but value %s does not exist.  The default value <null> was returned.",
                    EXTRA_BET_PREF, KNBetPreferenceEnum::class.java.name, betPreferenceName
                )
                Timber.tag("Bundle").w(e, "Attempt to get enum value generated internal exception:")
                null
            }
        } else {
            null
        }) ?: KNBetPreferenceEnum.ONLINE
        val initialBet: KNBetRecapDemat? = bundle.getParcelable(EXTRA_INITIAL_BET)
        val replayId = bundle.getLong(EXTRA_REPLAY_ID)
        val drawMask = bundle.getInt(EXTRA_DRAW_MASK)
        val betModeName = bundle.getString(EXTRA_BET_MODE)
        val betMode = (if (betModeName == null) {
            null
        } else {
            try {
                KNBetModeEnum.valueOf(betModeName)
            } catch (e: Exception) {
                Timber.tag("Bundle").w(
                    "Key %s expected %s but value %s does not exist.  The default value <null> was returned.",
                    EXTRA_BET_MODE, KNBetModeEnum::class.java.name, betModeName
                )
                Timber.tag("Bundle").w(e, "Attempt to get enum value generated internal exception:")
                null
            }
        }) ?: KNBetModeEnum.CLASSIC
        val betModes = gameType.getAvailableModes()
        val defaultGameMode = bundle.getBoolean(EXTRA_NEW_PREPARATION, false)

        // These comparisons must run before the fields are overwritten below, since they read the
        // previous values.
        val invalidateCurrentTab = this.betMode != betMode
        val invalidateActivity = this.gameType != gameType
        val previousBetModes = this.betModes
        // The reset set holds the modes that are no longer available, plus the modes added below.
        // On the first read, including a restore, there is no earlier state to compare with, so
        // nothing is reset.
        val betModesToReset = LinkedHashSet<KNBetModeEnum>().apply {
            if (previousBetModes.isEmpty()) return@apply
            addAll(previousBetModes - betModes)

            // For example, going from previous modes [CLASSIC, SPEEDY] to a new game type offering
            // [CLASSIC] resets SPEEDY first, then CLASSIC and MULTI_CHANCES.
            if (defaultGameMode || invalidateActivity) {
                add(KNBetModeEnum.CLASSIC)
                add(KNBetModeEnum.SPEEDY)
                add(KNBetModeEnum.MULTI_CHANCES)
            }
            // createFragment passes the preference only to the classic and speedy fragments, so
            // only those two are rebuilt when it changes.
            if (this@BetLegacyActivity.betPreference != betPreference) {
                add(KNBetModeEnum.CLASSIC)
                add(KNBetModeEnum.SPEEDY)
            }
            // The initial bet, replay id and draw mask feed only the classic fragment. The initial
            // bet is compared with equals.
            if (this@BetLegacyActivity.initialBet != initialBet || this@BetLegacyActivity.replayId != replayId || this@BetLegacyActivity.drawMask != drawMask) {
                add(KNBetModeEnum.CLASSIC)
            }
        }

        this.gameType = gameType
        this.betPreference = betPreference
        this.initialBet = initialBet
        this.replayId = replayId
        this.drawMask = drawMask
        this.betMode = betMode
        this.betModes = betModes

        // Tabs are rebuilt when the mode or the available list changed, and fragments when the
        // mode changed or anything is reset. For example, a new intent that only switches CLASSIC
        // to SPEEDY rebuilds both without recreating the activity.
        return BetModeUpdate(betModesToReset, invalidateActivity, invalidateCurrentTab || previousBetModes != betModes, invalidateCurrentTab || betModesToReset.isNotEmpty())
    }

    override fun onCountChanged(count: KNCount) {
        // Nothing happens when no classic fragment is attached under that tag yet.
        val betModeFragment = supportFragmentManager.findFragmentByTag(fragmentTag(KNBetModeEnum.CLASSIC)) as BetPreparationView?
        betModeFragment?.onCountChanged(count)
    }

    fun applyInitialBet(bet: KNBetRecapDemat) {
        val betModeFragment = supportFragmentManager.findFragmentByTag(fragmentTag(KNBetModeEnum.CLASSIC)) as BetPreparationView?
        betModeFragment?.showRecapBet(bet)
    }

    override fun selectIndex(indexSelected: Int) {
        // The result comes back through onActivityResult under a code equal to OPEN_BET_REQ_CODE.
        startActivityForResult(
            MultiChanceOpenBetActivity.createIntent(
                this,
                gameType,
                indexSelected
            ), MULTICHANCE_SELECT_SHEET_CODE)
    }

    override fun openBet(id: String) {
        startActivity(
            OpenBetActivityNavigator.create(
                this,
                gameType.toRenroVan(),
                true,
                id
            ).buildIntent()
        )
        // This screen closes once the open-bet screen is launched.
        finish()
    }

    // region RecapNavigator

    override fun goToRecap (betMode : KNBetModeEnum, betProxy: KNBetPreparationProxy) {
        when (betMode) {
            KNBetModeEnum.CLASSIC -> {
                // CLASSIC uses ABO_PLUS_BET when jalvaRel is set. A mapped bet is sent only for
                // the listed game types; the others pass null.
                val betFormat = if (betProxy.bet.jalvaRel) BetFormat.ABO_PLUS_BET else BetFormat.CLASSIC_BET
                val betToSend =
                    if (betProxy.bet.gameType == KNGameTypeEnum.EURODREAMS || betProxy.bet.gameType == KNGameTypeEnum.EUROMILLIONS || betProxy.bet.gameType == KNGameTypeEnum.LOTO || betProxy.bet.gameType == KNGameTypeEnum.SUPER_LOTO || betProxy.bet.gameType == KNGameTypeEnum.LOTO_NOEL)
                        commonBetPreparationToBetMapper.createBet(betProxy) else null
                startActivityForResult(
                    BetRecapLauncherNavigator.buildActivity(
                        this,
                        gameType.toRenroVan(),
                        betToSend,
                        betFormat
                    ).intent, RECAP_ACT_REQ_CODE
                )
            }
            // SPEEDY always sends a mapped bet.
            KNBetModeEnum.SPEEDY ->
                startActivityForResult(
                    BetRecapLauncherNavigator.buildActivity(
                        this,
                        gameType.toRenroVan(),
                        commonBetPreparationToBetMapper.createBet(betProxy),
                        BetFormat.SPEEDY_BET
                    ).intent, RECAP_ACT_REQ_CODE
                )
            else -> startActivityForResult(
                RecapBetActivity.createIntent(
                    this,
                    gameType,
                    this.betMode
                ), RECAP_ACT_REQ_CODE
            )
        }

        // The listener is set after the launch. An OK result propagates OK to this activity's
        // caller and closes this screen.
        ResultHandler.setListener {
            if (it == Activity.RESULT_OK){
                setResult(Activity.RESULT_OK)
                finish()
            }
        }
    }

    // endregion

    companion object {
        private const val OPEN_BET_REQ_CODE = 1001
        private const val RECAP_ACT_REQ_CODE = 1001
        private const val MULTICHANCE_SELECT_SHEET_CODE = 1001

        /**
         * The same keys serve both intent extras and saved state, so readArguments parses either
         * source.
         */
        private const val EXTRA_GAME_TYPE = "fr.taltanix.apps.maitre.bet.view.EXTRA_GAME_TYPE"
        private const val EXTRA_BET_MODE = "fr.taltanix.apps.maitre.bet.view.EXTRA_BET_MODE"
        private const val EXTRA_BET_PREF = "fr.taltanix.apps.maitre.bet.view.EXTRA_BET_PREF"
        private const val EXTRA_INITIAL_BET = "fr.taltanix.apps.maitre.bet.view.EXTRA_INITIAL_BET"
        private const val EXTRA_REPLAY_ID = "fr.taltanix.apps.maitre.bet.view.EXTRA_REPLAY_ID"
        private const val EXTRA_DRAW_MASK = "fr.taltanix.apps.maitre.bet.view.EXTRA_DRAW_MASK"
        private const val EXTRA_NEW_PREPARATION = "fr.taltanix.apps.maitre.bet.view.EXTRA_NEW_PREPARATION"

        /**
         * The tag is built from the mode's toString, giving one tag per mode, so updateFragments
         * and the CLASSIC lookups resolve the same fragment.
         */
        private fun fragmentTag(betMode: KNBetModeEnum) = "bet-${betMode}"
    }


}
