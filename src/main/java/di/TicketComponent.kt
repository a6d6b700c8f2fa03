/*
 * Declares the injection entries for the ticket screens. These cover BAV and RalsaVia lists and
 * details, the RalsaVia home, the receipt list, details, manual input, scan and preview, and a
 * help layer. Each method takes one instance of its own type. Callers fetch the component through
 * TicketComponentProvider and build it with a Factory whose create() takes no arguments.
 */
package di

import app.injection.DrawResultPreviewFragment
import fr.taltanix.apps.maitre.ticket.bav.detail.view.BAVDetailActivity
import fr.taltanix.apps.maitre.ticket.bav.view.BAVListActivity
import fr.taltanix.apps.maitre.ticket.ralsavia.detail.view.RalsaViaDetailActivity
import fr.taltanix.apps.maitre.ticket.ralsavia.home.view.RalsaViaHomeActivity
import fr.taltanix.apps.maitre.ticket.ralsavia.list.view.RalsaViaListActivity
import fr.taltanix.apps.maitre.ticket.receipts.details.view.ReceiptDetailsActivity
import fr.taltanix.apps.maitre.ticket.receipts.list.ReceiptsListActivity
import fr.taltanix.apps.maitre.ticket.receipts.preview.view.HelpLayerActivity
import fr.taltanix.apps.maitre.ticket.receipts.scan.view.ReceiptsManualInputActivity
import fr.taltanix.apps.maitre.ticket.receipts.scan.view.BraleVoFragment
import receipt.preview.sheet.ReceiptPreviewBottomSheet

interface TicketComponent {

    fun injectBavListActivity(bavListActivity: BAVListActivity)

    fun injectRalsaViaDetailActivity(ralsaViaDetailActivity: RalsaViaDetailActivity)

    fun injectHelpLayerActivity(helpLayerActivity: HelpLayerActivity)

    fun injectBavDetailActivity(bavDetailActivity: BAVDetailActivity)

    fun injectReceiptDetailsActivity(receiptDetailsActivity: ReceiptDetailsActivity)

    /**
     * Named injectBottomSheet, yet its parameter is a ReceiptPreviewBottomSheet from the
     * receipt.preview.sheet package.
     */
    fun injectBottomSheet(receiptPreviewBottomSheet: ReceiptPreviewBottomSheet)

    fun injectReceiptsListActivity(receiptsListActivity: ReceiptsListActivity)

    fun injectReceiptsManualInputActivity(receiptsManualInputActivity: ReceiptsManualInputActivity)

    fun injectRalsaViaListActivity(ralsaViaListActivity: RalsaViaListActivity)

    fun injectRalsaViaHomeActivity(ralsaViaHomeActivity: RalsaViaHomeActivity)

    /**
     * The method and parameter say receiptsScanFragment, but the type is BraleVoFragment from the
     * receipts scan view package.
     */
    fun injectReceiptsScanFragment(receiptsScanFragment: BraleVoFragment)

    /**
     * DrawResultPreviewFragment is imported from app.injection, outside the ticket view packages.
     */
    fun injectDrawResultPreviewFragment(drawResultPreviewFragment: DrawResultPreviewFragment)

    interface Factory {
        fun create(): TicketComponent
    }
}
