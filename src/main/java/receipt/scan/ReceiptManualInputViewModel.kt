/*
 * Drives a manual entry screen where the user picks a game type, types a code and validates it.
 * The selected type, the typed text and a loading flag live in three state flows that inputState
 * combines into either Loading or whether the text passes the check for the selected type. On
 * validation, a Presto game type with a valid reference builds a launch URI, a valid ticket number
 * is converted and passed to onFormattedReference, and anything else emits a TICKET_NOT_RECOGNIZED
 * error. fetchScannedReceipt validates and loads a ticket by reference, then clears the loading
 * flag.
 */
package receipt.scan

import androidx.lifecycle.viewModelScope
import app.betinfo.GetAndUpdateTicketUseCase
import app.betting.model.FeatureFlag2.GlobalFlag.GlobalPresto
import app.catalog.ReferenceFormatter
import app.catalog.RemoteConfig
import app.coupon.GetBetUseCase
import app.game.model.DortaBexError
import app.game.model.DortaBexErrorType
import app.game.model.BetResult
import app.ticket.scan.BraleVoService
import app.ralsavia.usecase.toResult
import bet.detail.model.Result
import core.dispatchers.CoroutineDispatchers
import fr.taltanix.apps.maitre.ticket.receipts.scan.model.exception.MalformedReceiptReferenceException
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import lu.ReceiptItem
import receipt.result.ReceiptResult
import app.resources.MaitreStrings
import bralevo.BavChoiceTracker
import bralevo.DataMatrixRefMapper
import app.presto.receipt.IsPrestoGameReceiptEnabledUseCase
import scancode.ScanCode as ReceiptGameType
import scancode.build
import timber.log.Timber

class ReceiptManualInputViewModel(
    private val dispatcherProvider: CoroutineDispatchers,
    private val getAndUpdateTicketUseCase: GetAndUpdateTicketUseCase,
    private val featureFlippingRepository: RemoteConfig,
    private val prestoPropertiesRepository: ReferenceFormatter,
    private val receiptService: BraleVoService,
    private val dataMatrixConverter: DataMatrixRefMapper,
    couponUseCase: GetBetUseCase,
    bavScanTrackingMapper: BavChoiceTracker,
    private val isPrestoGameReceiptEnabledUseCase: IsPrestoGameReceiptEnabledUseCase,
) : ReceiptViewModel(
    couponUseCase = couponUseCase,
    featureFlippingRepository = featureFlippingRepository,
    bavScanTrackingMapper = bavScanTrackingMapper,
    receiptService = receiptService,
) {

    companion object

    data class ReceiptManualInputConfig(
        val selectedType: Int,
        val gameType: List<ReceiptItem>,
        val codeLength: Int,
    )

    sealed class ReceiptManualInputState {
        data object Loading : ReceiptManualInputState()
        data class Ready(val enabled: Boolean) : ReceiptManualInputState()
    }

    /**
     * Starts on type 1 with its item list and code length, so buildGameTypes already reads the
     * feature flags during construction.
     */
    private val _config = MutableStateFlow(
        ReceiptManualInputConfig(
            selectedType = 1,
            gameType = buildGameTypes(1),
            codeLength = codeLengthFor(1),
        )
    )
    val config: StateFlow<ReceiptManualInputConfig> get() = _config

    private val textInput = MutableStateFlow("")
    val loadingState = MutableStateFlow(false)
    /**
     * Loading takes precedence over validation; otherwise the text is re-checked whenever the
     * type, the text or the flag changes. Example: type 1, a text that passes isValidTicketNumber
     * and no loading give Ready(true).
     */
    val inputState: Flow<ReceiptManualInputState> = combine(
        config, textInput, loadingState
    ) { config, text, isLoading ->
        if (isLoading) {
            ReceiptManualInputState.Loading
        } else {
            ReceiptManualInputState.Ready(isCodeValid(config.selectedType, text))
        }
    }.flowOn(dispatcherProvider.defaultDispatcher)

    /**
     * Marks an item as selected only when its id equals selectedType.
     */
    private fun createGameItem(textRes: Int, id: Int, selectedType: Int) = ReceiptItem(
        gameName = textRes,
        isSelected = selectedType == id,
        id = id
    )

    // Type 1 is the regular ticket; the Presto game types are only offered when the feature is on.
    private fun buildGameTypes(selectedType: Int): List<ReceiptItem> {
        val types = mutableListOf<ReceiptItem>()
        types += createGameItem(MaitreStrings.gameTypeTicket, 1, selectedType)

        // With the global Presto flag off, the list holds only the ticket item.
        if (!featureFlippingRepository.isEnabled(GlobalPresto)) return types

        // Each Presto type has a fixed id from 2 to 8, which isCodeValid and onValidate also match
        // on, and is added only if its own check is enabled.
        listOf(
            Triple(ReceiptGameType.QOD, 2, MaitreStrings.gameTypeQod),
            Triple(ReceiptGameType.QVGDM, 3, MaitreStrings.gameTypeQvgdm),
            Triple(ReceiptGameType.APOAL, 4, MaitreStrings.gameTypeApoal),
            Triple(ReceiptGameType.MLE, 5, MaitreStrings.gameTypeMle),
            Triple(ReceiptGameType.MBJ, 6, MaitreStrings.gameTypeMbj),
            Triple(ReceiptGameType.SIX_CR, 7, MaitreStrings.gameTypeSixCr),
            Triple(ReceiptGameType.DC, 8, MaitreStrings.gameTypeDc),
        ).forEach { (type, id, textRes) ->
            if (isPrestoGameReceiptEnabledUseCase.isEnabled(type)) {
                types += createGameItem(textRes, id, selectedType)
            }
        }
        return types
    }

    /**
     * The ticket type expects 17 characters; every other type expects 18.
     */
    private fun codeLengthFor(selectedType: Int): Int =
        if (selectedType == 1) 17 else 18

    /**
     * A null text or an id outside 1 to 8 is invalid.
     */
    private fun isCodeValid(selectedGameId: Int, codeText: String?) =
        codeText != null && when (selectedGameId) {
            1 -> receiptService.isValidTicketNumber(codeText)
            2, 3, 4, 5, 6, 7, 8 -> receiptService.isValidReference(codeText)
            else -> false
        }

    private fun submitManualInput(ref: String, type: ReceiptGameType) = viewModelScope.launch(
        dispatcherProvider.defaultDispatcher
    ) {
        // A type that is disabled at submit time gets a temporarily-unavailable error and never
        // sets the loading flag.
        if (!isPrestoGameReceiptEnabledUseCase.isEnabled(type)) {
            mutableEvents.emit(
                ReceiptViewState.ScanResult(
                    receiptResultWrapper = ReceiptResult.ReceiptError.BetError(
                        betError = DortaBexError(DortaBexErrorType.QR_CODE_TEMPORARILY_UNAVAILABLE)
                    ),
                ),
            )
            return@launch
        }
        // Loading covers both the URI build and the launch event, so inputState shows Loading
        // until the event has been emitted.
        loadingState.emit(true)
        val uri = build(type, prestoPropertiesRepository, ref)
        Timber.tag("ReceiptManualInputVM").i("success scan with launcher %s", uri)
        mutableEvents.emit(ReceiptViewState.LaunchPrestoGame(uri))
        loadingState.emit(false)
    }

    override suspend fun fetchScannedReceipt(ref: String): Result<BetResult, DortaBexError> {
        // A non-null result from validateTicket is an error type that is returned directly,
        // without calling the use case.
        receiptService.validateTicket(ref)?.let { return Result.Error(DortaBexError(it)) }
        return try {
            getAndUpdateTicketUseCase.execute(ref).toResult()
        } finally {
            loadingState.emit(false)
        }
    }

    fun isScanFeatureEnabled() = featureFlippingRepository.isEnabled(GlobalPresto)

    fun onValidate() = viewModelScope.launch s@{
        // Maps the selected id back to its Presto game type; type 1 and unknown ids give null.
        val selectedGameTypes = when (config.value.selectedType) {
            2 -> ReceiptGameType.QOD
            3 -> ReceiptGameType.QVGDM
            4 -> ReceiptGameType.APOAL
            5 -> ReceiptGameType.MLE
            6 -> ReceiptGameType.MBJ
            7 -> ReceiptGameType.SIX_CR
            8 -> ReceiptGameType.DC
            else -> null
        }
        val ref = textInput.value
        // For a Presto type, a text that fails the reference check falls through to the
        // ticket-number check below.
        if (selectedGameTypes != null && receiptService.isValidReference(ref)) {
            submitManualInput(ref, selectedGameTypes)
            return@s
        }
        if (receiptService.isValidTicketNumber(ref)) {
            // A null conversion is passed on as an empty string.
            onFormattedReference(dataMatrixConverter.transformManualRef(ref) ?: "")
            return@s
        }
        // Clears loading before reporting the code as not recognized.
        loadingState.emit(false)
        Timber.tag("ReceiptManualInputVM").w(MalformedReceiptReferenceException(ref))
        mutableEvents.emit(
            ReceiptViewState.ScanResult(
                receiptResultWrapper = ReceiptResult.ReceiptError.BetError(
                    betError = DortaBexError(DortaBexErrorType.TICKET_NOT_RECOGNIZED)
                ),
            ),
        )
    }

    /**
     * Rebuilds the item list so the selection mark moves; the typed text is kept and re-validated
     * against the new type through inputState.
     */
    fun selectionChanged(selectedType: Int) = viewModelScope.launch {
        _config.emit(
            ReceiptManualInputConfig(
                selectedType,
                buildGameTypes(selectedType),
                codeLengthFor(selectedType)
            )
        )
    }

    fun textChanged(text: String) = viewModelScope.launch {
        textInput.emit(text)
    }
}
