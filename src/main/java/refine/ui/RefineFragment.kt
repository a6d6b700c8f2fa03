/*
 * Shows a refine dialog whose content is driven by RefinePresenter. Once the view is created, the
 * presenter is bound with this fragment as its RefineView, and it then pushes the title, items,
 * validation button and action button through the show methods. Clicks on list items, the action
 * button and the validation button all go back to the presenter's refine actions. On a validation
 * redirect, the model is posted to an activity-scoped RefineResultViewModel and the dialog is
 * dismissed. The list's state is saved and restored across recreation.
 */
package refine.ui

import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import di.coreComponent
import fr.taltanix.appfdj.common.core.data.common.KNLobbyIdEnum
import fr.taltanix.appfdj.common.drupal.data.proxy.KNDrupalWidgetCarouselTypeEnum
import fr.taltanix.apps.maitre.refine.models.RefineItemModel
import fr.taltanix.apps.maitre.refine.models.RefineRedirectionModel
import fr.taltanix.apps.maitre.refine.models.RefineValidationModel
import fr.taltanix.domain.navigation.modules.lobby.model.Lobby
import ui.base.TitledDialogFragment
import j00.commonComponent
import app.ext.postConsumable
import contract.RefineView
import app.ui.binding3.RefineBinding
import refine.RefinePresenter
import refine.RefineResultViewModel

/**
 * @see RefinePresenter
 */
class RefineFragment : TitledDialogFragment(true), RefineView {

    /**
     * This is fragment-scoped and built from the arguments written in newInstance, plus the core
     * and common components taken from the context.
     */
    private val viewModel: RefinePresenter by viewModels(
        factoryProducer = { RefinePresenter.Factory.createFactory(this, arguments, requireContext().coreComponent, requireContext().commonComponent) },
    )

    /**
     * It is scoped to the activity, so the posted validation result stays available after this
     * dialog is dismissed.
     */
    private val activityViewModel by activityViewModels<RefineResultViewModel>()

    private lateinit var binding: RefineBinding

    private fun onActionClick(action: Parcelable, view: View) {
        viewModel.getRefineActions().handleAction(action)
    }

    private fun onValidateClick(model: RefineValidationModel, view: View) {
        // A validation model without an action makes the button click do nothing.
        model.action?.let { viewModel.getRefineActions().handleAction(it) }
    }

    override fun onCreateContent(inflater: LayoutInflater, container: ViewGroup) {
        binding = RefineBinding.inflate(inflater, container, true)
    }

    override fun redirect(model: RefineRedirectionModel.Validate) {
        activityViewModel.getResult().postConsumable(model)
        dismiss()
    }

    override fun showValidation(model: RefineValidationModel) {
        binding.refineButton.let { button ->
            button.text = model.label
            button.isEnabled = model.enable
            button.setOnClickListener { onValidateClick(model, it) }
        }
    }

    override fun showAction(action: Parcelable) {
        binding.actionButton.setOnClickListener { onActionClick(action, it) }
    }

    override fun showTitle(label: String) {
        updateTitleView(label)
    }

    override fun showItems(models: List<RefineItemModel>) {
        binding.refineList.submitItems(models) { viewModel.getRefineActions().handleAction(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        binding.refineList.saveState(outState)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.bind(viewLifecycleOwner, this)
        // On first creation savedInstanceState is null; after recreation it holds what
        // onSaveInstanceState stored for the list.
        binding.refineList.restoreState(savedInstanceState)
    }

    companion object {

        /**
         * Creates the fragment with its arguments.
         *
         * @param lobby Lobby
         * @param type Type
         * @param lobbyId Id
         */
        fun newInstance(
            lobby: Lobby,
            type: KNDrupalWidgetCarouselTypeEnum,
            lobbyId: KNLobbyIdEnum,
        ) = RefineFragment().apply {
            // The presenter factory writes the lobby, type and lobby id here, and the viewModel
            // factory reads them back.
            arguments = Bundle().apply {
                RefinePresenter.Factory.putArguments(this, lobby, type, lobbyId)
            }
        }
    }
}
