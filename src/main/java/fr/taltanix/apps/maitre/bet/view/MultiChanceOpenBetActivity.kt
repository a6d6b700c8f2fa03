/*
 * Shows a multi-chance pack bet screen for one game type and one pack index. It acts as the
 * LabelView of an injected presenter, which drives the screen by calling the show methods, while
 * the view's clicks go back to the presenter. onCreate takes the game type and pack index from
 * saved state or the intent, injects the dependencies, lets the base class inflate the layout,
 * then attaches the presenter. It then starts the presenter on first creation or restores it after
 * recreation. When the recap screen opened by clearLabels reports success, this screen passes that
 * result up and closes.
 */
package fr.taltanix.apps.maitre.bet.view

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import app.mapping.getOddIndexIcon
import app.pack.model.PackContentModel
import app.pack.model.PackPartModel
import app.pack.model.PartsDetailModel
import bet.detail.model.BetFormat
import bet.view2.LabelView
import bet.view2.PartView
import ui.resources.DimenIds
import di.BetComponent
import di.BetComponentProvider
import drawables.ArcImageDrawable
import fr.taltanix.appfdj.common.core.data.game.KNBetModeEnum
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.model.common.KNLabelModelProtocol
import fr.taltanix.appfdj.common.core.model.common.KNValidationLabelModelProtocol
import fr.taltanix.apps.maitre.bet.component.BetScrollableContent
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import fr.taltanix.apps.maitre.ui.components.HeaderLayout
import fr.taltanix.domain.bet.design.model.HelpLayerModel
import io.ExplanationDialog
import javax.inject.Inject
import timber.log.Timber
import ui.binding2.BetMultiChancePackBinding
import databinding.BetHeaderBinding

class MultiChanceOpenBetActivity : BaseBetActivity(), LabelView {

    @Inject
    lateinit var presenter: PartView
    private lateinit var binding: BetHeaderBinding
    private lateinit var contentBinding: BetMultiChancePackBinding
    /**
     * Selects the arc background and is kept across recreation through onSaveInstanceState.
     */
    private var chancePackIndex: Int = 0
    /**
     * Set in onCreate before super.onCreate. getGameType and the clicks inherited from
     * BaseBetActivity throw if they run before that.
     */
    private lateinit var gameType: KNGameTypeEnum

    override fun clearLabels() {
        // Opens the recap in multi-chances mode. The format is tagged under BetFormat's simple
        // class name, and the request code is checked again in onActivityResult.
        val intent = RecapBetActivity.createIntent(this, gameType, KNBetModeEnum.MULTI_CHANCES)
        intent.putExtra(BetFormat::class.java.simpleName, BetFormat.MULTI_CHANCES_BET.name)
        startActivityForResult(intent, 6282)
    }

    override fun showValidationLabel(label: KNValidationLabelModelProtocol?) {
        // The button is enabled only when the label exists and validationLabelDisabled is exactly
        // false. A null label disables the button and clears its text.
        contentBinding.actionButton.isEnabled = label?.validationLabelDisabled == false
        contentBinding.actionButton.text = label?.validationLabelValue
    }

    override fun injectComponent(betLegacyComponent: BetComponent) {
        betLegacyComponent.injectMultiChanceOpenBetActivity(this)
    }

    override fun showPartsDetail(label: PartsDetailModel) {
        contentBinding.partsDetail.bindLabel(label)
    }

    override val headerLayout: HeaderLayout get() {
        return binding.betHeaderContainer
    }

    override fun showSecondaryLabel(label: KNLabelModelProtocol) {
        contentBinding.amountView.text = label.labelTitle
        contentBinding.priceView.text = label.labelValue
    }

    override fun showError(model: ErrorModel) {
        scrollableContent.showError(model)
    }

    override fun showExplanations(explanation: List<HelpLayerModel>) {
        ExplanationDialog.newInstance(explanation).show(supportFragmentManager, "explanations")
    }

    override fun getGameType(): KNGameTypeEnum {
        return gameType
    }

    override fun getLogTag(): String {
        return "MultiChanceOpenBetActivity"
    }

    override fun inflateLayout(inflater: LayoutInflater): View {
        binding = BetHeaderBinding.inflate(inflater)
        // This assignment is what BaseBetActivity's onStart2 and onStop2 rely on. The pack content
        // is then inflated into the scrollable content's container, below the header.
        scrollableContent = BetScrollableContent.inflate(inflater, headerLayout, true, this)
        contentBinding = BetMultiChancePackBinding.inflate(inflater, scrollableContent.content, true)
        return binding.root
    }

    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // The recap succeeded, so this screen reports success to its caller and closes too. Other
        // results leave it open.
        if (requestCode == 6282 && resultCode == Activity.RESULT_OK) {
            setResult(Activity.RESULT_OK)
            finish()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // An early return skips injection, so the presenter stays uninitialized, which onDestroy
        // guards against.
        if (redirectIfCatalogNotReady(savedInstanceState)) return

        // Retrieve game type
        val bundle = savedInstanceState ?: intent?.extras ?: Bundle()
        val gameTypeName = bundle.getString("fr.taltanix.apps.maitre.mvp.ui.bet.view.EXTRA_GAME_TYPE")
        val savedGameType = if (gameTypeName != null) {
            try {
                KNGameTypeEnum.valueOf(gameTypeName)
            } catch (e: Exception) {
                val logger = Timber
                logger.tag("Bundle").w(
                    "Key %s expected %s but value %s does not exist.  The default value <null> was returned.",
                    "fr.taltanix.apps.maitre.mvp.ui.bet.view.EXTRA_GAME_TYPE",
                    KNGameTypeEnum::class.java.name,
                    gameTypeName
                )
                logger.tag("Bundle").w(e, "Attempt to get enum value generated internal exception:")
                null
            }
        } else {
            null
        }
        // A missing or unknown name becomes UNKNOWN instead of crashing, unlike the launcher
        // activities.
        gameType = savedGameType ?: DEFAULT_GAME_TYPE
        chancePackIndex = bundle.getInt("fr.taltanix.apps.maitre.mvp.ui.bet.view.EXTRA_CHANCE_PACK", 0)

        // The bindings used below exist only after super.onCreate returns, so this order must
        // stay.
        injectComponent((applicationContext as BetComponentProvider).betComponent())
        super.onCreate(savedInstanceState)

        // Set custom background
        contentBinding.contentLayout.background = gameType.getOddIndexIcon(chancePackIndex)?.let { res ->
            ArcImageDrawable(resources, res, DimenIds.arcHeight)
        }

        presenter.attachView(this)
        contentBinding.partsDetail.onExplanationButtonClick = { id ->
            presenter.onExplanationClick(id)
        }

        contentBinding.packSelection.onPackClickListener = { part -> presenter.onPackPartClick(part) }
        contentBinding.actionButton.setOnClickListener { presenter.onValidationClick() }
        contentBinding.actionButton.setOnClickListener { presenter.onValidationClick() }

        // A null savedInstanceState means a first launch. Otherwise the presenter resumes its
        // earlier state.
        if (savedInstanceState == null) {
            presenter.start()
        } else {
            presenter.restore()
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        // The guard avoids an UninitializedPropertyAccessException when onCreate returned before
        // injection.
        if (::presenter.isInitialized) {
            presenter.detachView()
        }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        // These keys match the ones used by createIntent, so onCreate parses saved state and
        // extras the same way.
        outState.putString("fr.taltanix.apps.maitre.mvp.ui.bet.view.EXTRA_GAME_TYPE", getGameType().name)
        outState.putInt("fr.taltanix.apps.maitre.mvp.ui.bet.view.EXTRA_CHANCE_PACK", chancePackIndex)
    }

    override fun onError(error: ErrorModel) {
        // The presenter decides how the error is shown, and it may call showError back on this
        // view.
        presenter.onError(error)
    }

    override fun showLabels(list: List<PackPartModel>) {
        contentBinding.packSelection.bindPacks(list)
    }

    override fun showPackContent(pack: PackContentModel) {
        contentBinding.packContent.bindViewModel(pack, false)
    }

    override fun showPrimaryLabel(label: KNLabelModelProtocol?) {
        contentBinding.titleView.text = label?.labelTitle
        contentBinding.subtitleView.text = label?.labelValue
    }

    companion object {
        private val DEFAULT_GAME_TYPE = KNGameTypeEnum.UNKNOWN

        /**
         * Builds the launch intent with the game type as its enum name and the pack index, both
         * under the keys onCreate reads.
         */
        fun createIntent(context: Context, gameType: KNGameTypeEnum, multiChancePackIndex: Int): Intent {
            return Intent(context, MultiChanceOpenBetActivity::class.java)
                .putExtra("fr.taltanix.apps.maitre.mvp.ui.bet.view.EXTRA_GAME_TYPE", gameType.name)
                .putExtra("fr.taltanix.apps.maitre.mvp.ui.bet.view.EXTRA_CHANCE_PACK", multiChancePackIndex)
        }
    }

}
