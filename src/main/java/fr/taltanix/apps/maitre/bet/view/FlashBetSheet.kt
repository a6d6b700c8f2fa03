/*
 * Dialog for choosing flash grids for one game type, driven by an injected GridSelectionView
 * presenter. newInstance stores the game type's name in the arguments, and getGameType parses it
 * lazily on first use. onAttach injects the presenter. onViewCreated attaches this view, wires
 * grid clicks and the validate button, then starts the presenter. The presenter calls back to show
 * grids, the title, the subtitle and the button state. When it reports a play count, the sheet
 * forwards it to the host activity and closes. The presenter is detached when the view is
 * destroyed.
 */
package fr.taltanix.apps.maitre.bet.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.pack.model.FlashBallModel
import bet.view2.BetPlayView
import bet.view2.CountView
import bet.view2.GridSelectionView
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount
import fr.taltanix.apps.maitre.bet.model.PlayBetButtonUpdate
import di.BetComponentProvider
import logging.AppLogger
import ui.base.TitledDialogFragment
import ui.binding2.FlashBetBinding

class FlashBetSheet : TitledDialogFragment(false), BetPlayView {

    // Game type passed through newInstance; a missing or unknown value is rejected.
    private val gameTypeLazy: Lazy<KNGameTypeEnum> = lazy {
        // A missing key yields null directly. An unknown name makes enumValueOf throw, and the
        // catch logs it and returns null. Both paths then reach the elvis throw.
        arguments?.getString(ARGUMENT_GAME_TYPE)?.let {
            try {
                enumValueOf<KNGameTypeEnum>(it)
            } catch (e: Exception) {
                AppLogger.tag("Bundle").warn(
                    "Key %s expected %s but value %s does not exist.  The default value <null> was returned.",
                    ARGUMENT_GAME_TYPE, KNGameTypeEnum::class.java.name, it
                )
                AppLogger.tag("Bundle").error(e, "Attempt to get enum value generated internal exception:")
                null
            }
        } ?: throw IllegalArgumentException("gameType must not be null")
    }

    companion object {
        private const val ARGUMENT_GAME_TYPE = "fr.taltanix.apps.maitre.mvp.ui.bet.view.ARGUMENT_GAME_TYPE"

        fun newInstance(gameType: KNGameTypeEnum) : FlashBetSheet {
            return FlashBetSheet().apply {
                arguments = Bundle().apply {
                    // The enum's name is stored so that enumValueOf in gameTypeLazy maps it back
                    // to the same constant.
                    putString(ARGUMENT_GAME_TYPE, gameType.name)
                }
            }
        }
    }

    /**
     * Assigned by injectFlashBetSheet in onAttach, so it is set before onViewCreated uses it.
     */
    lateinit var presenter: GridSelectionView

    override fun getGameType(): KNGameTypeEnum {
        return gameTypeLazy.value
    }

    private lateinit var binding: FlashBetBinding

    private fun onValidateClick(view: View) {
        presenter.validate()
    }

    override fun onCreateContent(inflater: LayoutInflater, container: ViewGroup) {

        // attachToRoot is true, so the layout is added straight into the container the base class
        // provides.
        binding = FlashBetBinding.inflate(inflater, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // attachView comes before start so the presenter has a view to call back into as soon as
        // it starts.
        presenter.attachView(this)

        binding.flashComponent.onGridItemClickListener = { presenter.onGridItemClick(it) }
        binding.actionButton.setOnClickListener(this::onValidateClick)
        presenter.start()

    }

    override fun showGrids(list: List<FlashBallModel>) {
        binding.flashComponent.submitItems(list)
    }

    override fun showPlayCount(count: KNCount) {
        (requireActivity() as? CountView)?.onCountChanged(count) ?: run {
            AppLogger.tag("FlashBottomSheet")
                .warn("activity does not listen to ApplyFlashContract")
        }
        dismiss()
    }

    override fun updatePlayButton(play: PlayBetButtonUpdate) {
        binding.actionButton.text = play.label
        // The model carries a disabled flag, so it is inverted to give isEnabled.
        binding.actionButton.isEnabled = !play.disabled
    }

    override fun showSubtitle(label: String) {
        binding.valueText.text = label
    }

    override fun showTitle(label: String) {
        updateTitleView(label)
    }

    override fun onAttach(context: Context) {
        // Injection runs after super.onAttach here, the reverse of BetBaseFragment's order.
        super.onAttach(context)
        (requireContext().applicationContext as BetComponentProvider).betComponent().injectFlashBetSheet(this)
    }

    override fun onStart2() {
        showContent()
    }

    override fun onStop2() {
        hideContent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching stops the presenter from calling into a binding whose views are gone.
        presenter.detachView()
    }
}
