/*
 * Dialog for filling several bet grids of one game type, driven by an injected ListHostView
 * presenter. The game type travels as an enum name in the arguments and is parsed lazily, as in
 * FlashBetSheet. onViewCreated configures the grid component and button, then attaches and starts
 * the presenter. The presenter pushes numbers, the button label, and the title with its
 * explanation back to the sheet. A reported count goes to the host activity and closes the sheet.
 * Explanation clicks go to the presenter, which answers through showExplanation with a separate
 * dialog. This sheet passes true to TitledDialogFragment, where FlashBetSheet passes false.
 */
package fr.taltanix.apps.maitre.bet.view

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.pack.model.BetNumbersModel
import bet.view2.CountView
import bet.view2.GridDetailView
import bet.view2.ListHostView
import fr.taltanix.appfdj.common.core.data.game.KNGameTypeEnum
import fr.taltanix.appfdj.common.core.data.game.proxy.KNCount
import di.BetComponentProvider
import fr.taltanix.domain.bet.design.model.HelpLayerModel
import io.ExplanationDialog
import logging.AppLogger
import ui.base.TitledDialogFragment
import ui.binding2.BetGridMultipleBinding

class FlashMultipleBetSheet : TitledDialogFragment(true), GridDetailView {

    // Game type passed through newInstance; a missing or unknown value is rejected.
    private val gameTypeLazy: Lazy<KNGameTypeEnum> = lazy {
        // Null from a missing key, or from the catch after an unknown name, falls through to the
        // elvis throw.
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

        fun newInstance(gameType: KNGameTypeEnum) : FlashMultipleBetSheet {
            return FlashMultipleBetSheet().apply {
                arguments = Bundle().apply {
                    // Stored as the enum name so enumValueOf can map it back to the same constant.
                    putString(ARGUMENT_GAME_TYPE, gameType.name)
                }
            }
        }
    }

    private lateinit var binding: BetGridMultipleBinding

    /**
     * Injected by injectFlashMultipleBetSheet in onAttach.
     */
    lateinit var presenter: ListHostView

    private fun onValidateClick(view: View) {
        presenter.validateGrids()
    }

    override fun getGameType(): KNGameTypeEnum {
        return gameTypeLazy.value
    }

    override fun onCreateContent(inflater: LayoutInflater, container: ViewGroup) {

        binding = BetGridMultipleBinding.inflate(inflater, container, true)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The click listener and game type are set before attachView and start, so the component
        // is configured by the time the presenter first calls showNumbers.
        binding.gridComponent.onGridItemClickListener = { presenter.onGridItemSelected(it) }
        binding.gridComponent.setGameType(getGameType())
        binding.actionButton.setOnClickListener(this::onValidateClick)
        presenter.attachView(this)
        presenter.start()
    }

    override fun showNumbers(grid: BetNumbersModel) {
        binding.gridComponent.bindGrid(grid)
    }

    override fun showDetailCount(count: KNCount) {
        (requireActivity() as? CountView)?.onCountChanged(count) ?: run {
            AppLogger.tag("FlashMultipleBSheet")
                .warn("activity does not listen to ApplyFlashContract")
        }
        dismiss()
    }

    override fun showDetailLabel(label: String?) {
        if (label == null) {
            // INVISIBLE hides the button but keeps its space in the layout, unlike GONE.
            binding.actionButton.visibility = View.INVISIBLE
        } else {
            binding.actionButton.text = label
            binding.actionButton.visibility = View.VISIBLE
        }
    }

    override fun showDetail(label: String, explanation: Any) {
        // The label and explanation id go to the base class's title view together.
        updateTitleView(label, explanation)
    }

    override fun onExplanationClick(id: Any) {
        // The presenter resolves the id and replies through showExplanation.
        presenter.requestExplanation(id)
    }

    override fun showExplanation(explanation: List<HelpLayerModel>) {
        // The dialog is shown through parentFragmentManager, so it belongs to this sheet's parent
        // rather than to the sheet itself.
        ExplanationDialog.newInstance(explanation).show(parentFragmentManager, "ExplanationFragment")
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireContext().applicationContext as BetComponentProvider).betComponent().injectFlashMultipleBetSheet(this)
    }

    override fun onStart2() {
        showContent()
    }

    override fun onStop2() {
        hideContent()
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // Detaching after the view is destroyed keeps the presenter from touching the released
        // binding.
        presenter.detachView()
    }
}
