/*
 * Shows a titled dialog with a description and two buttons, filled from
 * JalvaRelTerminationViewModel, and reports the outcome to an ActionDialogListener. newInstance
 * stores the listener and the bet proxy in the arguments, and onCreate reads them back, builds the
 * view model and observes its model and redirection streams. Each model update fills the texts and
 * wires each button to the view model with its routing. Each redirection event closes the dialog
 * and, for a termination, forwards the action to the listener. Both dismiss and a cancel also call
 * the listener's onDismiss.
 */
package fr.taltanix.apps.maitre.details.view

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import ui.base.TitledDialogFragment
import app.ui.contract.ActionDialogListener
import ui.binding2.ConstraintButtonsBinding
import j00.commonComponent
import fr.taltanix.appfdj.common.bets.details.worker.KNMineTiaProxy
import fr.taltanix.apps.maitre.details.model.JalvaRelTerminationRedirectionModel
import app.game.ui.DataState
import app.summary.JalvaRelTerminationModel
import viewmodel.JalvaRelTerminationViewModel
import viewmodel.ViewModelFactory

class JalvaRelTerminationDialogFragment : TitledDialogFragment(false) {

    private var listener: ActionDialogListener? = null
    private lateinit var viewModel: JalvaRelTerminationViewModel
    private lateinit var betProxy: KNMineTiaProxy
    private lateinit var binding: ConstraintButtonsBinding

    override fun onCreateContent(inflater: LayoutInflater, container: ViewGroup) {
        // Passing true attaches the inflated layout straight into the container the base dialog
        // supplies.
        binding = ConstraintButtonsBinding.inflate(inflater, container, true)
    }

    override fun dismiss() {
        super.dismiss()
        listener?.onDismiss()
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener?.onDismiss()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // A missing argument makes this cast throw, so the fragment has to be built through
        // newInstance.
        listener =
            arguments?.getSerializable(EXTRA_HISTORY_DETAILS_TERMINATED_LISTENER) as ActionDialogListener
        // requireNotNull throws IllegalArgumentException when the proxy argument is absent.
        betProxy = requireNotNull(
            arguments?.getParcelable(
                EXTRA_HISTORY_DETAILS_TERMINATED_BET_PROXY
            )
        )

        viewModel = ViewModelFactory(
            commonComponent(requireContext()),
            betProxy
        ).create(JalvaRelTerminationViewModel::class.java)

        viewModel.getModel().observe(this) {
            when (it) {
                is DataState.ErrorState -> Unit
                DataState.LoadingState -> Unit
                is DataState.SuccessState -> onModelUpdate(it.data)
            }
        }

        viewModel.getRedirection().observe(this) { event ->
            if (event != null && event.consume()) {
                when (val model = event.payload as JalvaRelTerminationRedirectionModel) {
                    is JalvaRelTerminationRedirectionModel.ManageTermination -> {
                        // Because dismiss is called first, the listener receives onDismiss before
                        // onAction.
                        dismiss()
                        listener?.onAction(model.action)
                    }
                    JalvaRelTerminationRedirectionModel.ManageCancellation -> dismiss()
                }
            }
        }
    }

    private fun onModelUpdate(model: JalvaRelTerminationModel) = with(binding) {
        updateTitleView(model.title)
        textView.text = model.description
        firstButton.text = model.cancel.label
        secondButton.text = model.validation.label
        // The click listeners are replaced on every update, so the buttons always send the latest
        // routing.
        firstButton.setOnClickListener {
            viewModel.onCancelClicked(model.cancel.routing)
        }
        secondButton.setOnClickListener {
            viewModel.onValidationClicked(model.validation.routing)
        }
    }

    override fun onResume() {
        super.onResume()
        // This runs on every resume, not only the first one.
        viewModel.onScreenResumed()
    }

    companion object {
        private const val EXTRA_HISTORY_DETAILS_TERMINATED_LISTENER =
            "EXTRA_HISTORY_DETAILS_TERMINATED_LISTENER"
        private const val EXTRA_HISTORY_DETAILS_TERMINATED_BET_PROXY =
            "EXTRA_HISTORY_DETAILS_TERMINATED_BET_PROXY"

        fun newInstance(listener: ActionDialogListener, bet: KNMineTiaProxy) =
            JalvaRelTerminationDialogFragment().apply {
                arguments = Bundle().apply {
                    // The listener must be Serializable for this put to succeed.
                    putSerializable(EXTRA_HISTORY_DETAILS_TERMINATED_LISTENER, listener)
                    putParcelable(EXTRA_HISTORY_DETAILS_TERMINATED_BET_PROXY, bet)
                }
            }

    }
}
