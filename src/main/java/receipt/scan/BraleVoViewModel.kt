/*
 * Drives a camera-based receipt scanner screen and the two shortcut tiles shown beside it. At
 * construction it emits a camera-setup or feature-disabled effect on uiEvents and asynchronously
 * obtains the CameraX provider into cameraProvider. Decoded barcodes enter through barcodeResult:
 * Data Matrix codes become receipt references, and QR codes become game launch URLs or errors.
 * Results go out on the inherited mutableEvents. initializeBadges must be called for badgesState
 * to leave null; it then tracks live receipt and coupon counts.
 */
package receipt.scan

import android.app.Application
import androidx.camera.lifecycle.ProcessCameraProvider
import androidx.core.content.ContextCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.viewModelScope
import app.betinfo.GetAndUpdateTicketUseCase
import app.betinfo.IsBetFlagTwoEnabledUseCase
import app.betinfo.ReceiptsProvider
import app.betting.model.FeatureFlag2.GlobalFlag
import app.catalog.ReferenceFormatter
import app.catalog.RemoteConfig
import app.coupon.GetAllValidCouponsUseCase
import app.coupon.GetBetUseCase
import app.game.model.DortaBexError
import app.game.model.DortaBexErrorType
import app.game.model.DortaBexErrorType.QR_CODE_TEMPORARILY_UNAVAILABLE
import app.game.model.DortaBexErrorType.TICKET_NOT_RECOGNIZED
import app.game.model.BetResult
import app.presto.receipt.IsPrestoGameReceiptEnabledUseCase
import app.ticket.scan.BraleVoService
import barcode.BarcodeResult
import app.ralsavia.usecase.toResult
import bet.detail.model.Result
import com.google.common.util.concurrent.ListenableFuture
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.apps.maitre.ticket.receipts.scan.model.exception.MalformedReceiptReferenceException
import java.util.concurrent.ExecutionException
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import app.receipt.scan2.BraleVoScreen.RECEIPT_SCAN_BAV
import app.receipt.scan2.BraleVoScreen.RECEIPT_SCAN_MY_RECEIPTS
import receipt.ui.ReceiptRedirectionEntriesUiModel
import bralevo.BavChoiceTracker
import bralevo.DataMatrixRefMapper
import bralevo.BraleVoAudienceTracker
import bralevo.BraleVoTileFactory
import receipt.result.ReceiptResult.ReceiptError.BetError
import scancode.ScanCode
import scancode.build
import timber.log.Timber

class BraleVoViewModel(
    private val getAndUpdateTicketUseCase: GetAndUpdateTicketUseCase,
    private val getTicketListUseCase: ReceiptsProvider,
    private val featureFlippingRepository: RemoteConfig,
    private val prestoPropertiesRepository: ReferenceFormatter,
    private val dataMatrixConverter: DataMatrixRefMapper,
    private val receiptService: BraleVoService,
    private val getAllValidCouponsUseCase: GetAllValidCouponsUseCase,
    private val trackingMapper: BraleVoAudienceTracker,
    private val receiptRedirectionEntriesMapper: BraleVoTileFactory,
    private val dispatcherProvider: CoroutineDispatchers,
    couponUseCase: GetBetUseCase,
    private val isBAVEnabledUseCase: IsBetFlagTwoEnabledUseCase,
    application: Application,
    bavScanTrackingMapper: BavChoiceTracker,
    private val isPrestoGameReceiptEnabledUseCase: IsPrestoGameReceiptEnabledUseCase
) : ReceiptViewModel(couponUseCase, featureFlippingRepository, bavScanTrackingMapper, receiptService) {

    /**
     * Stays null until initializeBadges emits its first tile model.
     */
    private val uiStateFlow = MutableStateFlow<ReceiptRedirectionEntriesUiModel?>(null)

    /**
     * Replay of one with DROP_OLDEST means emit never suspends, and a collector that subscribes
     * late still receives the most recent effect, such as InitCamera.
     */
    private val uiEventsFlow = MutableSharedFlow<ScanEffect>(1, 0, BufferOverflow.DROP_OLDEST)
    private val cameraProviderMutableLiveData = MutableLiveData<ProcessCameraProvider>()

    val cameraProvider: LiveData<ProcessCameraProvider>
        get() = cameraProviderMutableLiveData

    val badgesState: StateFlow<ReceiptRedirectionEntriesUiModel?>
        get() = uiStateFlow
    val uiEvents: SharedFlow<ScanEffect>
        get() = uiEventsFlow

    /**
     * The effect launch and the camera future run independently, so the UI may receive InitCamera
     * before or after cameraProvider gets a value.
     */
    init {
        viewModelScope.launch {
            if (featureFlippingRepository.isEnabled(GlobalFlag.GlobalScan)) {
                uiEventsFlow.emit(ScanEffect.InitCamera(buildBarcodeTypes()))
            } else {
                uiEventsFlow.emit(ScanEffect.ScanFeatureDisable)
            }
        }
        val cameraProviderFuture = ProcessCameraProvider.getInstance(application)
        // The listener runs on the main executor because it assigns LiveData.value, which must
        // happen on the main thread.
        cameraProviderFuture.addListener({ bindCameraProvider(cameraProviderMutableLiveData, cameraProviderFuture) }, ContextCompat.getMainExecutor(application))
    }

    private fun bindCameraProvider(
        cameraProviderMutableLiveData: MutableLiveData<ProcessCameraProvider>,
        cameraProviderFuture: ListenableFuture<ProcessCameraProvider>
    ) {
        // If the future failed, the error is only logged and cameraProvider never gets a value, so
        // observers see nothing.
        try {
            cameraProviderMutableLiveData.value = cameraProviderFuture.get()
        } catch (e: ExecutionException) {
            Timber.tag(TAG).w("Unhandled exception $e")
        } catch (e: InterruptedException) {
            Timber.tag(TAG).w("Unhandled exception $e")
        }
    }

    fun initializeBadges() {
        // catch only intercepts upstream failures, so an error in either source replaces the
        // counts with a fallback tile without counts, and the flow then completes with no further
        // updates.
        viewModelScope.launch {
            getBadgesCount()
                .catch {
                    uiStateFlow.emit(
                        receiptRedirectionEntriesMapper.createTile(
                            isScannedTicketEnabled = featureFlippingRepository.isEnabled(GlobalFlag.GlobalScannedTickets),
                            isBAVEnabled = isBAVEnabledUseCase.isBetFlagTwoEnabled(),
                            onScanReceiptListClick = { onScannedReceiptsClicked() },
                            onBAVClick = { onBAVClicked() }
                        )
                    )
                }.collect {
                    uiStateFlow.emit(it)
                }
        }
    }

    fun isBAVEnabled(): Boolean {
        return isBAVEnabledUseCase.isBetFlagTwoEnabled()
    }

    fun isPrestoReceiptsFlagEnabled(): Boolean {
        return featureFlippingRepository.isEnabled(GlobalFlag.GlobalScannedTickets)
    }

    /**
     * combine emits nothing until both the receipt and coupon flows have emitted once, then
     * rebuilds the tile whenever either list changes; for example, 3 receipts and 2 coupons give
     * scannedReceiptCount 3 and bavCount 2.
     */
    private suspend fun getBadgesCount(): Flow<ReceiptRedirectionEntriesUiModel> {
        val ticketListFlow = getTicketListUseCase.receipts()
        val couponListFlow = getAllValidCouponsUseCase.execute()
        return combine(ticketListFlow, couponListFlow) { ticketList, couponList ->
            receiptRedirectionEntriesMapper.createTile(
                scannedReceiptCount = ticketList.size,
                bavCount = couponList.size,
                isScannedTicketEnabled = featureFlippingRepository.isEnabled(GlobalFlag.GlobalScannedTickets),
                isBAVEnabled = isBAVEnabledUseCase.isBetFlagTwoEnabled(),
                onScanReceiptListClick = { onScannedReceiptsClicked() },
                onBAVClick = { onBAVClicked() }
            )
        }.flowOn(dispatcherProvider.ioDispatcher)
    }

    // Barcode formats: 16 is Data Matrix, 256 is QR code
    private fun buildBarcodeTypes(): MutableList<Int> {
        // With GlobalPresto off the result is [16]; with it on it is [16, 256], which enables QR
        // decoding for the camera.
        val barcodeTypes = mutableListOf<Int>()
        barcodeTypes.add(16)
        if (featureFlippingRepository.isEnabled(GlobalFlag.GlobalPresto)) {
            barcodeTypes.add(256)
        }
        return barcodeTypes
    }

    private fun onQRCodeScanned(scannedCode: String, scanCode: ScanCode) {
        viewModelScope.launch {
            // Availability is checked for each scanned code, so one QR format can be refused while
            // others still launch.
            if (!isPrestoGameReceiptEnabledUseCase.isEnabled(scanCode)) {
                mutableEvents.emit(
                    ReceiptViewState.ScanResult(
                        BetError(
                            DortaBexError(
                                QR_CODE_TEMPORARILY_UNAVAILABLE
                            )
                        )
                    )
                )
            } else {
                // The URL is built from the scan code, the Presto reference formatter and the
                // extracted identifier, and the screen receives it as LaunchPrestoGame.
                val url = build(scanCode, prestoPropertiesRepository, scannedCode)
                Timber.tag(TAG).i("success scan with launcher %s", url)
                mutableEvents.emit(ReceiptViewState.LaunchPrestoGame(url))
            }
        }
    }

    /**
     * Local validation runs first; a non-null error type returns immediately and
     * getAndUpdateTicketUseCase is not called for that reference.
     */
    override suspend fun fetchScannedReceipt(ref: String): Result<BetResult, DortaBexError> {
        val validationError: DortaBexErrorType? = receiptService.validateTicket(ref)
        return if (validationError != null) {
            Result.Error(DortaBexError(validationError))
        } else {
            getAndUpdateTicketUseCase.execute(ref).toResult()
        }
    }

    fun barcodeResult(result: BarcodeResult) {
        // runBlocking makes the caller wait until the matching branch has emitted its event or
        // handed off the reference; any other format value matches no branch and is ignored.
        runBlocking<Unit> {
            // Barcode formats: 16 is Data Matrix, 256 is QR code
            when (result.format()) {
                16 -> {
                    try {
                        val text = result.rawValue()
                        // A null raw value makes text!! throw, which the catch below turns into
                        // the same TICKET_NOT_RECOGNIZED result as a bad reference.
                        val formated = dataMatrixConverter.transformScannedRef(text!!)
                        // A null or empty mapping result counts as unreadable, so it is raised as
                        // an exception to reuse the single error path.
                        if (formated.isNullOrEmpty()) {
                            throw MalformedReceiptReferenceException(text)
                        }
                        onFormattedReference(formated)
                    } catch (e: Throwable) {
                        Timber.tag(TAG).e(e)
                        mutableEvents.emit(
                            ReceiptViewState.ScanResult(
                                BetError(
                                    DortaBexError(
                                        TICKET_NOT_RECOGNIZED
                                    )
                                )
                            )
                        )
                    }
                }

                256 -> {
                    try {
                        val rawValue = result.rawValue()
                        // The identifier comes from the service and the scan code from the full
                        // raw value, so a failure in either reaches the catch below.
                        val scannedCode = receiptService.extractQodId(rawValue!!)
                        val scanCode = ScanCode.from(rawValue)
                        // onQRCodeScanned launches its own coroutine and returns at once, so
                        // errors raised inside that coroutine are not caught by this try.
                        onQRCodeScanned(scannedCode, scanCode)
                    } catch (e: Throwable) {
                        Timber.tag(TAG).e(e)
                        mutableEvents.emit(
                            ReceiptViewState.ScanResult(
                                BetError(
                                    DortaBexError(
                                        TICKET_NOT_RECOGNIZED
                                    )
                                )
                            )
                        )
                    }
                }
            }
        }
    }

    fun onBAVClicked() {
        // Tracking is invoked synchronously before navigation is queued, so it fires even if the
        // event is never collected.
        trackingMapper.getAudienceTrackingAction(RECEIPT_SCAN_BAV).invoke()
        viewModelScope.launch { mutableEvents.emit(ReceiptViewState.BAVReceipts) }
    }

    fun onScannedReceiptsClicked() {
        // Same pattern as onBAVClicked: record the audience action, then emit the navigation state
        // for the scanned-receipts list.
        trackingMapper.getAudienceTrackingAction(RECEIPT_SCAN_MY_RECEIPTS).invoke()
        viewModelScope.launch { mutableEvents.emit(ReceiptViewState.ScannedReceipts) }
    }

    companion object {
        /**
         * Tag used for all Timber logging in this class.
         */
        private const val TAG = "BraleVoViewModel"
    }
}
