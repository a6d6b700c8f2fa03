/*
 * Turns a scanned receipt reference into one UI event on a shared flow. onFormattedReference
 * checks the reference, looks up a Bav through the bet use case and stores it in scannedReceipt.
 * Depending on the GlobalBAVDissociated flag, it then either emits a choice event or fetches the
 * receipt and emits a result. The two onSelect methods read that stored Bav, so they depend on an
 * earlier onFormattedReference having found one. Subclasses supply fetchScannedReceipt, and two
 * private mappers turn its Result into a ReceiptResult, with or without the Bav attached.
 */
package receipt.scan

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.betting.model.FeatureFlag2.GlobalFlag.GlobalBAVDissociated
import app.catalog.RemoteConfig
import domain.Bav
import app.coupon.GetBetUseCase
import app.game.model.DortaBexError
import app.game.model.DortaBexErrorType
import app.game.model.BetResult
import app.receipt.scan2.BraleVoMode
import app.ticket.scan.BraleVoService
import bet.detail.model.Result
import fr.taltanix.domain.draw.common.model.MainDrawGameType
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withTimeout
import logging.AppLogger
import lottery.format.TicketNumberFormatter
import bralevo.BavChoiceTracker
import receipt.result.ReceiptResult

abstract class ReceiptViewModel(
    private val couponUseCase: GetBetUseCase,
    private val featureFlippingRepository: RemoteConfig,
    private val bavScanTrackingMapper: BavChoiceTracker,
    private val receiptService: BraleVoService
) : ViewModel() {

    /**
     * Set only when getBet returns a Bav. It starts as null, and a later lookup that finds none
     * leaves the previous value in place.
     */
    private val scannedReceipt = MutableStateFlow<Bav?>(null)

    sealed class ReceiptViewState {
        data class ScanResult(
            val receiptResultWrapper: ReceiptResult
        ) : ReceiptViewState()

        data class LaunchBAVDetail(val id: String, val gameType: MainDrawGameType) :
            ReceiptViewState()

        data class LaunchPrestoGame(val url: String) :
            ReceiptViewState()
        data class BAVDissociatedChoice(val ref: String) :
            ReceiptViewState()

        data object ScannedReceipts : ReceiptViewState()
        data object BAVReceipts : ReceiptViewState()
    }

    /**
     * Created with no replay or buffer. An event emitted while nothing collects is lost, and emit
     * suspends until every active collector has received the event.
     */
    protected val mutableEvents = MutableSharedFlow<ReceiptViewState>()

    val events: SharedFlow<ReceiptViewState> = mutableEvents

    fun onSelectBavWithScannedReceipt(ref: String) {
        viewModelScope.launch {
            // The 20 second limit spans the fetch and the emit. When it expires, withTimeout
            // throws TimeoutCancellationException, which ends this coroutine without emitting
            // anything.
            withTimeout(20_000) {
                val result = fetchScannedReceipt(ref)
                // Get BAV from cache
                val bav = scannedReceipt.value
                // With a stored Bav, the tracking action is invoked first, then the fetched result
                // is mapped with the Bav attached. With no stored Bav, the result is mapped as a
                // plain scan.
                val eventViewState = if (bav != null) {
                    bavScanTrackingMapper.getBavChoiceSelectionAction(
                        bav = bav,
                        bavChoiceType = BraleVoMode.SCANNED_RECEIPT_WITH_BAV
                    )()

                    val resultWithBav = toReceiptResultWithBav(
                        scannedReceiptResult = result,
                        bav = bav
                    )

                    ReceiptViewState.ScanResult(resultWithBav ?: toReceiptResult(result))
                } else {
                    ReceiptViewState.ScanResult(toReceiptResult(result))
                }
                mutableEvents.emit(eventViewState)
            }
        }
    }

    fun onSelectBavWithoutScannedReceipt() {
        viewModelScope.launch {
            // No timeout here, because this path only reads the stored Bav and makes no fetch.
            val bav = scannedReceipt.value
            val eventViewState = if (bav != null) {
                bavScanTrackingMapper.getBavChoiceSelectionAction(
                    bav = bav,
                    bavChoiceType = BraleVoMode.BAV
                )()
                ReceiptViewState.LaunchBAVDetail(
                    id = bav.externalId,
                    gameType = bav.gameType
                )
            } else {
                // With no stored Bav there is no id to open, so a generic BetError is emitted
                // instead.
                ReceiptViewState.ScanResult(
                    ReceiptResult.ReceiptError.BetError(
                        DortaBexError(
                            type = DortaBexErrorType.GENERIC
                        )
                    )
                )
            }
            mutableEvents.emit(eventViewState)

        }
    }

    /**
     * Implemented by subclasses. Its Result is the only input the mappers below accept.
     */
    abstract suspend fun fetchScannedReceipt(ref: String): Result<BetResult, DortaBexError>

    protected fun onFormattedReference(formattedReference: String) {
        viewModelScope.launch {
            // Only validates the reference; the reference is used as received below
            try {
                // The formatted value is discarded. Only whether this call throws decides the
                // path.
                TicketNumberFormatter.formatTicketNumber(formattedReference)
            } catch (e: Throwable) {
                AppLogger["ReceiptViewModel"].e(e)
                mutableEvents.emit(
                    ReceiptViewState.ScanResult(
                        ReceiptResult.ReceiptError.BetError(
                            DortaBexError(
                                type = DortaBexErrorType.TICKET_NOT_RECOGNIZED
                            )
                        )
                    )
                )
                return@launch
            }

            withTimeout(20_000) {
                // A null Bav falls through to the plain fetch below the if block.
                val bav = couponUseCase.getBet(formattedReference)
                if (bav != null) {
                    // Stored before branching, so the onSelect methods can read it after a
                    // BAVDissociatedChoice event.
                    scannedReceipt.value = bav

                    val isBAVDissociated =
                        featureFlippingRepository.isEnabled(GlobalBAVDissociated)

                    // With the flag on, no fetch happens here. The reference is handed out in the
                    // event, and fetching is left to the onSelect methods.
                    if (isBAVDissociated) {
                        bavScanTrackingMapper.getBavChoiceViewAction(bav)()
                        mutableEvents.emit(ReceiptViewState.BAVDissociatedChoice(formattedReference))
                    } else {
                        val result = fetchScannedReceipt(formattedReference)
                        val resultWithBav =
                            toReceiptResultWithBav(scannedReceiptResult = result, bav = bav)
                        mutableEvents.emit(ReceiptViewState.ScanResult(resultWithBav))
                    }
                    // Ends the timeout block so the no-Bav fetch below never also runs.
                    return@withTimeout
                }

                val result = fetchScannedReceipt(formattedReference)
                mutableEvents.emit(ReceiptViewState.ScanResult(toReceiptResult(result)))
            }
        }
    }

    /**
     * Maps the fetch result without a Bav. An Error becomes a BetError carrying its own error, or
     * GENERIC when that error is null. Pending and NetworkError become a GENERIC BetError. Success
     * becomes Standard with the value.
     */
    private fun toReceiptResult(scannedReceiptResult: Result<BetResult, DortaBexError>): ReceiptResult {
        return when (scannedReceiptResult) {
            is Result.Error -> {
                return ReceiptResult.ReceiptError.BetError(
                    scannedReceiptResult.error ?: DortaBexError(type = DortaBexErrorType.GENERIC)
                )
            }
            is Result.Pending, Result.NetworkError -> {
                return ReceiptResult.ReceiptError.BetError(DortaBexError(type = DortaBexErrorType.GENERIC))
            }
            is Result.Success -> {
                ReceiptResult.ReceiptSuccess.Standard(scannedReceiptResult.value)
            }
        }
    }

    /**
     * Follows the same case split as toReceiptResult, but every branch carries the Bav. Errors
     * become BavError, and Success becomes WithBav.
     */
    private fun toReceiptResultWithBav(
        scannedReceiptResult: Result<BetResult, DortaBexError>,
        bav: Bav
    ): ReceiptResult {
        return when (scannedReceiptResult) {
            is Result.Error -> {
                return ReceiptResult.ReceiptError.BavError(
                    scannedReceiptResult.error ?: DortaBexError(type = DortaBexErrorType.GENERIC),
                    bav
                )
            }
            is Result.Pending, Result.NetworkError -> {
                return ReceiptResult.ReceiptError.BavError(
                    DortaBexError(type = DortaBexErrorType.GENERIC),
                    bav
                )
            }
            is Result.Success -> {
                ReceiptResult.ReceiptSuccess.WithBav(
                    betResult = scannedReceiptResult.value,
                    bav
                )
            }
        }
    }
}
