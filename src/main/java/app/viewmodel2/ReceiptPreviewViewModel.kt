/*
 * Turns receipt scan outcomes into ScannedReceipt UI models and publishes them through
 * receiptResultState. onReceiptResult and onReceiptError pick a plain or a BAV-wrapped model,
 * depending on whether the scan carried a BAV. For BAV scans, tracking properties built from the
 * BAV are passed into the receipt mappers, and the BAV itself is mapped for display. Valid bets
 * also store the ticket number and game type on the view model. The tracking methods read the game
 * type from a displayed UI model and fire the action that the tracker returns.
 */
package app.viewmodel2

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import analytics2.LotteryGame
import app.bet.convert.gameType
import app.dortabex.DortaBexPreviewMapper
import app.dortabex.ReceiptPreviewUiMapper
import app.game.model.BetResult
import app.receipt.ui.ReceiptDetailsUIModel
import app.receipt.ui.ScannedReceipt
import bav.mapper.BavUiModelMapper
import domain.Bav
import fr.taltanix.domain.bet.data.model.bet.RenroVan
import bralevo.BavChoiceTracker
import bralevo.BraleVoBetTracker
import receipt.result.ReceiptResult

/**
 * ViewModel in charge of handling the receipt scanning layer
 */
internal class ReceiptPreviewViewModel(
    private val receiptPreviewModelMapper: ReceiptPreviewUiMapper,
    private val receiptPreviewErrorModelMapper: DortaBexPreviewMapper,
    private val bavUIModelMapper: BavUiModelMapper,
    private val bavScanTrackingMapper: BavChoiceTracker,
    private val bavPreviewTrackingMapper: BraleVoBetTracker
) : ViewModel() {

    /**
     * Private mutable holder. The public receiptResultState exposes it read-only, so only this
     * class publishes results.
     */
    private val receiptResultLiveData = MutableLiveData<ScannedReceipt>()

    val receiptResultState: LiveData<ScannedReceipt>
        get() = receiptResultLiveData

    /**
     * Standard scans rely on the empty default for tracking properties, and BAV scans pass their
     * own. The BetResult variant decides whether a valid or an invalid detail model is built.
     */
    private fun mapReceiptStates(
        dortaBexStates: BetResult,
        trackingCustomProperties: Map<String, String> = emptyMap()
    ): ReceiptDetailsUIModel {
        return when (dortaBexStates) {
            is BetResult.BetValid -> {
                // Only a valid bet sets renroVan and ticketNumber. After an invalid or error
                // scan they keep the last valid scan's values. Because they are lateinit, reading
                // them before any valid scan throws.
                renroVan = dortaBexStates.bet.gameType
                ticketNumber = dortaBexStates.bet.externalId
                receiptPreviewModelMapper.createSolriTraModel(dortaBexStates, trackingCustomProperties)
            }
            is BetResult.BetInvalid -> receiptPreviewModelMapper.createInvalidSolriTraModel(dortaBexStates, trackingCustomProperties)
        }
    }

    /**
     * Only valid receipts carry a game type. Error and invalid ones give null, which the trackers
     * then receive as the receipt game type.
     */
    private fun ReceiptDetailsUIModel.getGameType(): LotteryGame? {
        return when (this) {
            is ReceiptDetailsUIModel.ErrorUIModel -> null
            is ReceiptDetailsUIModel.InvalidUIModel -> null
            is ReceiptDetailsUIModel.ValidUIModel -> this.gameType
        }
    }

    /**
     * Stored Scanned BAV Ticket number
     */
    lateinit var ticketNumber: String

    /**
     * Stored scanned bet game type
     */
    lateinit var renroVan: RenroVan

    /**
     * Triggers the analytics tracking of the BAV action for the scanned receipt
     */
    fun trackBavReceipt(bav: Bav, scannedReceipt: ReceiptDetailsUIModel) {

        // The tracker returns an action rather than sending it, so invoke() is what fires the
        // event.
        val lotteryGame: LotteryGame? = scannedReceipt.getGameType()
        bavPreviewTrackingMapper.getBavBetAction(
            bav = bav,
            bet = scannedReceipt.receiptStatusType,
            receiptGameType = lotteryGame
        ).invoke()
    }

    /**
     * Triggers the learn-more analytics tracking for the scanned receipt
     */
    fun trackReceipt(scannedReceipt: ReceiptDetailsUIModel) {

        // Unlike trackBavReceipt, no BAV is passed; the returned action is again fired immediately
        // by invoke().
        val lotteryGame: LotteryGame? = scannedReceipt.getGameType()
        bavPreviewTrackingMapper.getLearnMoreAction(
            bet = scannedReceipt.receiptStatusType,
            receiptGameType = lotteryGame
        ).invoke()
    }

    /**
     * Triggered when the ticket scanned got an error during ticket parsing
     */
    fun onReceiptError(error: ReceiptResult.ReceiptError) {

        // The error mapper builds both error kinds. Only BavError adds BAV tracking properties and
        // a mapped BAV, and wraps the result in the BAV variant.
        val scannedReceipt = when (error) {
            is ReceiptResult.ReceiptError.BetError -> ScannedReceipt.ScannedReceiptUIModel(receipt = receiptPreviewErrorModelMapper.buildViewModel(error.dortaBexError))
            is ReceiptResult.ReceiptError.BavError -> ScannedReceipt.ScannedReceiptWithBAVUIModel(
                receipt = receiptPreviewErrorModelMapper.buildViewModel(
                    dortaBexError = error.dortaBexError,
                    trackingCustomProperties = bavScanTrackingMapper.buildBavProperties(error.bav)
                ),
                bav = bavUIModelMapper.map(error.bav)
            )
        }
        // Assigning value replaces the previous result for observers, and LiveData requires this
        // to run on the main thread.
        receiptResultLiveData.value = scannedReceipt
    }

    /**
     * Triggered when a ticket is successfully scanned
     */
    fun onReceiptResult(receiptResultWrapper: ReceiptResult.ReceiptSuccess) {
        val scannedReceipt = when (receiptResultWrapper) {
            is ReceiptResult.ReceiptSuccess.Standard -> ScannedReceipt.ScannedReceiptUIModel(
                receipt = mapReceiptStates(receiptResultWrapper.betResult)
            )
            is ReceiptResult.ReceiptSuccess.WithBav -> {
                // Built once from the scanned BAV and passed into the receipt mapping, so the
                // receipt's tracking carries the BAV properties.
                val trackingCustomProperties = bavScanTrackingMapper.buildBavProperties(receiptResultWrapper.bav)
                ScannedReceipt.ScannedReceiptWithBAVUIModel(
                    receipt = mapReceiptStates(
                        dortaBexStates = receiptResultWrapper.betResult,
                        trackingCustomProperties = trackingCustomProperties
                    ),
                    bav = bavUIModelMapper.map(receiptResultWrapper.bav)
                )
            }
        }
        receiptResultLiveData.value = scannedReceipt
    }
}
