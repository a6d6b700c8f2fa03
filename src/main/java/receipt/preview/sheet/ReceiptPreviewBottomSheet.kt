/*
 * Shows a scanned receipt's result in a dialog built on TitledDialogFragment, fed by the
 * activity-scoped ReceiptPreviewViewModel. Once the view exists, each value emitted by
 * receiptResultState fires its screen tracking and is routed by type: a plain receipt binds its
 * header and either a profit block with a bet card or a customer-service card, and a receipt with
 * a BAV also gets a Compose section for it. A winning receipt starts a confetti animation. Pausing
 * the host dismisses the sheet, and each dismissal is reported to the optional Listener.
 */
package receipt.preview.sheet

import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.activityViewModels
import app.ext.setImageResourceOrGone
import app.ext.setLabelOrHide
import app.ext.setTextOrHide
import app.ext.setTextResOrHide
import app.banner.WindowSizeClass
import app.banner.rememberWindowSize
import app.ui.binding4.CardLayoutBinding
import app.receipt.scan.BraleVoOutcome
import app.receipt.ui.ReceiptDetailsUIModel
import app.receipt.ui.ScannedReceipt
import app.theme2.AppTheme
import app.ticket.navigation.BavDetailNavigator
import app.ticket.navigation.HelpLayerNavigator
import app.ui.component.TitleComponent
import app.ui.component.TitleSize
import app.viewmodel4.MapViewModelFactory
import di.TicketComponentProvider
import bav.list.view.BAVCardComponent
import app.bav.BavUiModel
import fr.taltanix.apps.maitre.ticket.receipts.details.view.ReceiptDetailsActivity
import fr.taltanix.apps.maitre.ticket.receipts.preview.component.ReceiptPreviewBetCardComponent
import fr.taltanix.apps.maitre.ticket.receipts.preview.component.ReceiptPreviewCustomerServiceCardComponent
import fr.taltanix.apps.maitre.ui.activities.WebViewActivity
import java.util.concurrent.TimeUnit
import javax.inject.Inject
import navigation2.startModule
import nl.dionsegijn.konfetti.compose.KonfettiView
import nl.dionsegijn.konfetti.core.Party
import nl.dionsegijn.konfetti.core.Position
import nl.dionsegijn.konfetti.core.emitter.Emitter
import app.viewmodel2.ReceiptPreviewViewModel
import app.resources.IconResources
import app.resources.MaitreStrings
import ui.base.TitledDialogFragment

class ReceiptPreviewBottomSheet : TitledDialogFragment(false) {

    /**
     * Assigned in onCreateContent; every bind method below reads it, so none may run before the
     * content has been inflated.
     */
    private lateinit var binding: CardLayoutBinding
    private var listener: Listener? = null
    /**
     * Resolved lazily and scoped to the activity, so it shares state with the screen that opened
     * the sheet; viewModelFactory must be injected before this is first read.
     */
    private val viewModel: ReceiptPreviewViewModel by activityViewModels { viewModelFactory }

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory

    /**
     * Confetti tuning shared by both emitters: speeds for the particles, life in milliseconds,
     * particle cap and the tilt away from vertical in degrees.
     */
    companion object {
        private val SPEED = 10f
        private val MAX_SPEED = 30f
        private const val TICK_DURATION = 1_000L
        private const val EMISSION_AMOUNT = 60
        private const val DIRECTION_DEGREES = 45
    }

    /**
     * Inflates with attachToParent set to true, so the card layout goes straight into the dialog's
     * container.
     */
    override fun onCreateContent(inflater: LayoutInflater, container: ViewGroup) {
        binding = CardLayoutBinding.inflate(inflater, container, true)
    }

    fun setListener(listener: Listener?) {
        this.listener = listener
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        (requireContext().applicationContext as TicketComponentProvider).ticketComponent().injectBottomSheet(this)
    }

    override fun onDismiss(dialog: DialogInterface) {
        super.onDismiss(dialog)
        listener?.onDismiss()
    }

    /**
     * Any pause closes the sheet, which in turn runs onDismiss and notifies the listener.
     */
    override fun onPause() {
        super.onPause()
        dismiss()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Every emission runs the receipt's screen tracking before binding, so the screen is
        // tracked once for each emission, not once per sheet.
        viewModel.receiptResultState.observe(this) { receiptWrapper ->
            receiptWrapper.receipt.screenTracking.invoke()
            handleReceiptWrapper(receiptWrapper)
        }
    }

    private fun handleReceiptWrapper(receiptWrapper: ScannedReceipt) {
        when (receiptWrapper) {
            is ScannedReceipt.ScannedReceiptUIModel -> {
                // A plain receipt has no BAV, so the Compose area that displayBAV fills is hidden
                // here.
                binding.composeIcon.visibility = View.GONE
                bindReceipt(receiptWrapper.receipt)
            }
            is ScannedReceipt.ScannedReceiptWithBAVUIModel -> {
                bindReceipt(receiptWrapper.receipt)
                displayBAV(receiptWrapper.bav, receiptWrapper.receipt)
            }
        }
    }

    private fun bindReceipt(scannedReceipt: ReceiptDetailsUIModel) {
        bindTitle(scannedReceipt.title)
        bindLabel(scannedReceipt.subTitle)
        bindIcon(scannedReceipt.icon)
        // The header is bound for every receipt type; only the lower part depends on the subtype,
        // and any type other than valid or invalid hides both the details and the card.
        when (scannedReceipt) {
            is ReceiptDetailsUIModel.ValidUIModel -> {
                bindProfit(scannedReceipt.profit, scannedReceipt.receiptStatusType)
                bindBetCard(scannedReceipt.mineTiaCard)
            }
            is ReceiptDetailsUIModel.InvalidUIModel -> {
                bindCustomerService(scannedReceipt)
            }
            else -> {
                binding.detailsLayout.visibility = View.GONE
                binding.cardView.visibility = View.GONE
            }
        }
    }

    private fun bindIcon(icon: Int?) {
        binding.iconView.setImageResourceOrGone(icon)
    }

    private fun bindLabel(label: String?) {
        binding.valueText.setLabelOrHide(label)
    }

    private fun bindTitle(label: Int) {
        binding.titleText.setTextResOrHide(label)
    }

    /**
     * A null profit model hides the whole details block and skips the confetti, even when the
     * status is PROFIT.
     */
    private fun bindProfit(profitModel: ReceiptDetailsUIModel.ProfitUIModel?, receiptStatusType: BraleVoOutcome) {
        if (profitModel == null) {
            binding.detailsLayout.visibility = View.GONE
            return
        }
        // The profit value is formatted into a string resource; a null value passes null, which
        // hides the label through View.GONE.
        binding.labelText.setTextOrHide(
            profitModel.profit?.let { requireContext().getString(MaitreStrings.receiptPreviewProfit, it) },
            View.GONE
        )
        binding.subtitleText.setTextResOrHide(profitModel.annotation)
        binding.footerText.setTextResOrHide(profitModel.explanation)
        binding.detailsLayout.visibility = View.VISIBLE

        // Only the PROFIT outcome triggers confetti; other outcomes show the same details without
        // animation.
        if (receiptStatusType == BraleVoOutcome.PROFIT) {
            playConfetti()
        }
    }

    private fun playConfetti() {
        // Create and display confetti particles
        binding.composeBody.visibility = View.VISIBLE
        // The particles are drawn as Compose content filling composeBody, layered over the sheet's
        // views.
        binding.composeBody.setContent {
            KonfettiView(modifier = Modifier.fillMaxSize(), parties = createConfettiParticles())
        }
    }

    /**
     * Builds two mirrored emitters; each releases up to EMISSION_AMOUNT particles over two
     * seconds, and each particle lives for TICK_DURATION milliseconds.
     */
    private fun createConfettiParticles(): List<Party> {
        val colors = listOf(0xFCE18A, 0xFF726D, 0xF4306D, 0xB48DEF)
        val emitter = Emitter(2L, TimeUnit.SECONDS).max(EMISSION_AMOUNT)
        // With DIRECTION_DEGREES at 45, the angle is 45 - 90 = -45, which in Konfetti, where 270
        // points up, aims up and to the right from the left edge, 80% of the way down.
        val party =
            Party(
                angle = DIRECTION_DEGREES - 90,
                spread = 30, // Spread within a 30-degree range
                speed = SPEED,
                maxSpeed = MAX_SPEED,
                damping = 0.9f,
                colors = colors,
                timeToLive = TICK_DURATION,
                position = Position.Relative(0.0, 0.8),
                emitter = emitter
            )

        // The copy keeps every setting but mirrors the emitter: 180 + 45 = 225 aims up and to the
        // left from the right edge at the same height.
        return listOf(
            party, // Left side
            party.copy(angle = 180 + DIRECTION_DEGREES, position = Position.Relative(1.0, 0.8)) // Right side
        )
    }

    interface Listener {
        fun onDismiss()
    }

    /**
     * The card is added to cardView on each call, so a second emission for the same sheet stacks
     * another bet card in it.
     */
    private fun bindBetCard(card: ReceiptDetailsUIModel.MineTiaCardUIModel) {
        val context = requireContext()
        val component = ReceiptPreviewBetCardComponent(context)
        component.bind(card)
        // A tap fires the card's touch tracking first, then opens the receipt details using the
        // view model's renroVan and ticketNumber rather than values from the card model.
        binding.cardView.setOnClickListener {
            card.touchTracking.invoke()
            startActivity(
                ReceiptDetailsActivity.createIntent(
                    requireContext(),
                    viewModel.renroVan,
                    viewModel.ticketNumber
                )
            )
        }
        binding.cardView.addView(component)
        binding.cardView.visibility = View.VISIBLE
    }

    private fun bindCustomerService(model: ReceiptDetailsUIModel.InvalidUIModel) {
        // The customer-service card appears only when the invalid model asks for it; otherwise the
        // card area is hidden.
        if (model.isCustomerService) {
            val customerServiceView = ReceiptPreviewCustomerServiceCardComponent(context = requireContext())
            customerServiceView.setOnClickListener {
                // The tracking callback is nullable here, so a missing one is skipped and the web
                // page still opens.
                model.touchTracking?.invoke()
                startActivity(WebViewActivity.buildIntent(requireContext(), model.redirectionCustomerService))
            }
            binding.cardView.addView(customerServiceView)
            binding.cardView.visibility = View.VISIBLE
        } else {
            binding.cardView.visibility = View.GONE
        }
    }

    /**
     * Shows the Compose area that a plain receipt hides and renders the BAV block inside the app
     * theme.
     */
    private fun displayBAV(bav: BavUiModel, scannedReceipt: ReceiptDetailsUIModel) {
        binding.composeIcon.visibility = View.VISIBLE
        binding.composeIcon.setContent {
            AppTheme {
                val windowSize = rememberWindowSize()
                // On a compact window the column takes the full width; on any wider class it takes
                // 30%, so the card does not stretch across a large screen.
                val fraction = if (windowSize.width == WindowSizeClass.Compact) 1f else 0.3f
                Column(
                    modifier =
                        Modifier
                            .fillMaxWidth(fraction)
                            .padding(horizontal = 16.dp)
                ) {
                    Row {
                        TitleComponent(
                            text = stringResource(MaitreStrings.receiptPreviewBavTitle),
                            fontSize = TitleSize.H3
                        )

                        Icon(
                            painter = painterResource(id = IconResources.questionMark),
                            contentDescription = "Icône point d'interrogation",
                            modifier =
                                Modifier
                                    .padding(horizontal = 16.dp)
                                    .clickable {
                                        // The help icon first tracks the receipt, then starts the
                                        // help-layer module.
                                        viewModel.trackReceipt(scannedReceipt)
                                        startModule(HelpLayerNavigator.buildActivity(requireContext()))
                                    },
                            tint = MaterialTheme.colors.onSurface
                        )
                    }
                    Spacer(Modifier.height(16.dp))
                    // A tap on the BAV card tracks the BAV ticket together with the receipt, then
                    // opens its detail screen using the ticket's externalId and gameType.
                    BAVCardComponent(
                        modifier = Modifier.fillMaxWidth(),
                        uiModel = bav,
                        onClick = {
                            bav.ticket.let { ticket ->
                                viewModel.trackBavReceipt(ticket, scannedReceipt)
                                startActivity(
                                    BavDetailNavigator.buildActivity(requireContext(), ticket.externalId, ticket.gameType).intent
                                )
                            }
                        }
                    )
                }

                // Sits after the column, inside AppTheme, as bottom spacing below the BAV block.
                Spacer(modifier = Modifier.height(16.dp))
            }
        }
    }
}
