/*
 * Lets the user type a receipt code by hand, pick a game on a slider and submit it for checking.
 * The injected ReceiptManualInputViewModel owns the text, the selection and the validation. The
 * activity forwards text edits, slider changes, the Done key and the validate button to it. While
 * the activity is STARTED, it collects that view model's config, events and inputState flows to
 * redraw the slider, the hint and the button, and to navigate or open dialogs. Scan results go to
 * a ReceiptPreviewBottomSheet through an activity-scoped ReceiptPreviewViewModel. Injection runs
 * before super.onCreate, and the text watcher is attached only between onResume and onPause.
 */
package fr.taltanix.apps.maitre.ticket.receipts.scan.view

import android.app.AlertDialog
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.KeyEvent
import android.view.LayoutInflater
import android.view.View
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import common.CommonStrings
import analytics.trackScreen
import analytics2.AnalyticsScreen
import analytics2.TrackerCollection
import app.ext.DialogBuilder
import app.ralbevo.launch.IllikoGameActivityFactory
import app.ticket.navigation.BavDetailNavigator
import app.ui.binding4.ReceiptsManualInputBinding
import app.ui.extensions.hideSoftKeyboard
import app.ui.extensions.setLoadingState
import app.viewmodel2.ReceiptPreviewViewModel
import app.viewmodel4.MapViewModelFactory
import di.TicketComponentProvider
import navigation2.startModule
import receipt.preview.sheet.ReceiptPreviewBottomSheet
import receipt.scan.ReceiptManualInputViewModel
import receipt.scan.ReceiptViewModel
import fr.taltanix.apps.maitre.ui.activities.BaseActivity2
import fr.taltanix.apps.maitre.ui.base.view.SliderLayout
import fr.taltanix.apps.maitre.ui.components.HeaderLayout
import javax.inject.Inject
import kotlinx.coroutines.launch
import lu.ReceiptItem
import receipt.result.ReceiptResult
import resources.DialogStyle
import app.resources.MaitreStrings

class ReceiptsManualInputActivity : BaseActivity2() {
    private lateinit var binding: ReceiptsManualInputBinding
    /**
     * Holds only the help dialog built by showHelpDialog, so dismissDialog closes that one; the
     * retry dialog is kept in a local inside showRetryDialog.
     */
    private var dialog: AlertDialog? = null
    /**
     * The viewModels delegate is lazy: the factory lambda reads viewModelFactory only on the first
     * access of value, after injection has set it.
     */
    private val viewModelLazy: Lazy<ReceiptPreviewViewModel> = viewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    @Inject
    lateinit var receiptManuelInputViewModel: ReceiptManualInputViewModel

    @Inject
    lateinit var trackers: TrackerCollection

    /**
     * Reads binding, so it is only usable once inflateLayout has assigned it.
     */
    override val headerLayout: HeaderLayout get() = binding.receiptsManualContainer

    override fun getLogTag() = "ReceiptsManualInputActivity"

    companion object {
        /**
         * Builds a plain intent with no extras; all screen state comes from the injected view
         * models.
         */
        fun createIntent(
            context: Context
        ): Intent {
            return Intent(context, ReceiptsManualInputActivity::class.java)
        }
    }

    override fun inflateLayout(inflater: LayoutInflater): View {
        binding = ReceiptsManualInputBinding.inflate(inflater)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        // When this returns true, the method stops before injection and before super.onCreate, so
        // no view or flow setup happens on that path.
        if (redirectIfCatalogNotReady(savedInstanceState)) {
            return
        }

        (applicationContext as TicketComponentProvider).ticketComponent().injectReceiptsManualInputActivity(this)
        // setupInputViews and observeViewModel run after super.onCreate and after injection, since
        // both read binding and the injected view model.
        super.onCreate(savedInstanceState)
        setupInputViews()
        observeViewModel()
    }

    override fun onPause() {
        super.onPause()
        // Pairs with the add in onResume so the watcher is registered once per resume; text
        // changes while paused are not forwarded to textChanged.
        binding.receiptsManualInputText.removeTextChangedListener(textWatcher)
        hideKeyboard()
    }

    override fun onResume() {
        super.onResume()
        binding.receiptsManualInputText.addTextChangedListener(textWatcher)
    }

    private fun hideKeyboard() {
        binding.receiptsManualInputText.hideSoftKeyboard()
    }

    private fun dismissDialog() {
        dialog?.dismiss()
    }

    private fun showRetryDialog(scannedRef: String) {
        // No dialog is built for an activity that is finishing, and show is then skipped through
        // the null.
        val dialog = if (isFinishing) {
            null
        } else {
            DialogBuilder(
                context = this,
                title = getString(MaitreStrings.bavDissociatedTitle),
                message = getString(MaitreStrings.bavDissociatedMessage),
                layoutResId = DialogStyle.bavDissociated
            ).apply {
                // The positive choice passes the scanned reference back with the request; the
                // negative one calls the variant without it.
                setPositiveButton(MaitreStrings.bavDissociatedWithReceipt) {
                    receiptManuelInputViewModel.onSelectBavWithScannedReceipt(scannedRef)
                }
                setNegativeButton(CommonStrings.dialogNegative) {
                    receiptManuelInputViewModel.onSelectBavWithoutScannedReceipt()
                }
            }.create()
        }
        dialog?.show()
    }

    private fun getScanViewModel(): ReceiptPreviewViewModel {
        return viewModelLazy.value
    }

    private fun setupInputViews() {
        setupToolbar()
        setTitle(getString(MaitreStrings.receiptsManualInputTitle))
        binding.receiptsManualInputText.setOnEditorActionListener(::onEditorAction)
        // The slider reports the tag that submitItems set from ReceiptItem.id, which is cast to
        // Int here; a tag of another type would throw ClassCastException.
        binding.receiptsManualInputSelector.onSelectionChangeListener = {
            receiptManuelInputViewModel.selectionChanged(it as Int)
        }
        binding.receiptsManualInputFindCode.setOnClickListener(::onFindCodeClick)
        binding.receiptsManualInputValidate.setOnClickListener(::onValidateClick)
    }

    private fun handleReceiptResult(receiptResult: ReceiptResult) {
        when (receiptResult) {
            is ReceiptResult.ReceiptError ->
                showReceiptError(receiptResult)

            is ReceiptResult.ReceiptSuccess ->
                showReceiptSuccess(receiptResult)
        }
    }

    private fun observeViewModel() {
        // repeatOnLifecycle restarts the three collectors each time the activity reaches STARTED
        // and cancels them when it drops below, so no UI work runs while stopped.
        lifecycleScope.launch {
            repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    // Each config emission rebuilds the whole slider item list and rewrites the
                    // hint with the current code length.
                    receiptManuelInputViewModel.config.collect {
                        submitItems(it.gameType)
                        updateCodeLengthHint(it.codeLength)
                    }
                }
                launch {
                    receiptManuelInputViewModel.events.collect {
                        // A scan result opens the preview sheet, a BAV launch starts the detail
                        // screen for the given id and game type, a game launch opens the URL, and
                        // a dissociated BAV asks the user through the retry dialog.
                        when (it) {
                            is ReceiptViewModel.ReceiptViewState.ScanResult -> handleReceiptResult(
                                it.receiptResultWrapper
                            )

                            is ReceiptViewModel.ReceiptViewState.LaunchBAVDetail -> {
                                startActivity(
                                    BavDetailNavigator.buildActivity(
                                        context = this@ReceiptsManualInputActivity,
                                        id = it.id,
                                        type = it.gameType,
                                    ).intent
                                )
                            }

                            is ReceiptViewModel.ReceiptViewState.LaunchPrestoGame -> openUrl(
                                url = it.url
                            )

                            is ReceiptViewModel.ReceiptViewState.BAVDissociatedChoice -> {
                                showRetryDialog(it.ref)
                            }

                            // Other events are not handled on this screen
                            else -> {}
                        }
                    }
                }
                launch {
                    receiptManuelInputViewModel.inputState.collect {
                        // Ready shows the normal label and takes its enabled flag from the state,
                        // while Loading disables the button and shows the loading state; any other
                        // state leaves the button unchanged.
                        if (it is ReceiptManualInputViewModel.ReceiptManualInputState.Ready) {
                            setValidateButtonState(
                                enable = it.enabled,
                                isLoading = false,
                            )
                        } else if (it is ReceiptManualInputViewModel.ReceiptManualInputState.Loading) {
                            setValidateButtonState(
                                enable = false,
                                isLoading = true,
                            )
                        }
                    }
                }
            }
        }
    }

    private fun openUrl(url: String) {
        startModule(
            this,
            IllikoGameActivityFactory.createActivity(this, url)
        )
    }

    private fun showReceiptError(receiptResultWrapper: ReceiptResult.ReceiptError) {
        // The sheet is shown first, and the error is then handed to the activity-scoped
        // ReceiptPreviewViewModel.
        showReceiptBottomSheet()
        getScanViewModel().onReceiptError(receiptResultWrapper)
    }

    private fun showReceiptSuccess(receiptResultWrapper: ReceiptResult.ReceiptSuccess) {
        // Same order as showReceiptError, but for a successful result.
        showReceiptBottomSheet()
        getScanViewModel().onReceiptResult(receiptResultWrapper)
    }

    private fun showHelpDialog(layoutResId: Int) {
        trackers.pianoAnalytics.trackScreen(
            segments = AnalyticsScreen.MANUAL_INPUT_FIND_CODE.segments
        )
        // Kept in the field so that validateCode can close this help dialog through dismissDialog.
        dialog = if (!isFinishing) {
            DialogBuilder(
                context = this,
                title = null,
                message = null,
                layoutResId = layoutResId
            ).apply {
                setDismissButton(MaitreStrings.findCodeDialogConfirm)
            }.create()
        } else {
            null
        }
        dialog?.show()
    }

    private fun showReceiptBottomSheet() {
        // Each call adds a new sheet instance under the same tag.
        ReceiptPreviewBottomSheet().show(
            supportFragmentManager, "ReceiptBottomSheet"
        )
    }

    private val textWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) {}

        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) {}

        override fun afterTextChanged(s: Editable) {
            // Forwards the full current text on every edit; the view model decides from it whether
            // the Ready state is enabled.
            receiptManuelInputViewModel.textChanged(s.toString())
        }
    }

    private fun onValidateClick(@Suppress("UNUSED_PARAMETER") view: View) {
        validateCode()
    }

    private fun validateCode() {
        // Shared by the validate button and the keyboard Done action, so both are tracked, hide
        // the keyboard and close any help dialog before onValidate.
        trackers.pianoAnalytics.trackScreen(
            segments = AnalyticsScreen.MANUAL_INPUT_VALIDATE_CODE.segments
        )
        hideKeyboard()
        dismissDialog()
        receiptManuelInputViewModel.onValidate()
    }

    private fun updateCodeLengthHint(codeLength: Int) {
        // The code length is a format argument to the hint string; for example, a config with
        // codeLength 12 yields the hint formatted with 12.
        binding.receiptsManualInputLayout.hint = getString(MaitreStrings.receiptsManualInputHint, codeLength)
    }

    private fun submitItems(items: List<ReceiptItem>) {
        // ReceiptItem.gameName is resolved as a string resource, and id becomes the tag that the
        // selection listener casts back to Int.
        binding.receiptsManualInputSelector.setItems(
            items.map { SliderLayout.SliderItem(text = getString(it.gameName), selected = it.isSelected, tag = it.id) }
        )
    }

    private fun setValidateButtonState(
        enable: Boolean,
        isLoading: Boolean
    ) {
        binding.receiptsManualInputValidate.isEnabled = enable
        // While loading, the label is blank and the loading state is shown; otherwise the validate
        // text is restored.
        binding.receiptsManualInputValidate.setLoadingState(
            label = if (isLoading) {
                ""
            } else {
                getString(MaitreStrings.receiptsManualInputValidate)
            },
            isLoading = isLoading,
        )
    }

    private fun onEditorAction(@Suppress("UNUSED_PARAMETER") v: TextView?, actionId: Int, @Suppress("UNUSED_PARAMETER") event: KeyEvent?): Boolean {
        // Only IME_ACTION_DONE submits and consumes the action; any other action returns false, so
        // the editor's default handling still applies.
        return if (actionId == EditorInfo.IME_ACTION_DONE) {
            validateCode()
            true
        } else {
            false
        }
    }

    private fun onFindCodeClick(@Suppress("UNUSED_PARAMETER") view: View) {
        showHelpDialog(
            layoutResId = if (receiptManuelInputViewModel.isScanFeatureEnabled()) {
                DialogStyle.findCodeWithScan
            } else {
                DialogStyle.findCodeWithoutScan
            }
        )
    }

}
