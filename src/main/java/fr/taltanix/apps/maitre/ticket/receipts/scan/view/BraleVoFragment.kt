/*
 * Scans receipt barcodes with the device's back camera and hands each hit to the scan view model,
 * then shows that model's outcomes. When a camera provider arrives, a CameraX preview and an image
 * analysis use case are bound. Each analysed frame goes to an ML Kit scanner whose formats come
 * from an InitCamera effect. The first barcode found shows the loader, vibrates the device,
 * reports the barcode and unbinds the camera. Results open a bottom sheet whose dismissal restarts
 * the camera, while other events navigate, show a dialog or show a snackbar.
 */
package fr.taltanix.apps.maitre.ticket.receipts.scan.view

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.PorterDuff
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.camera.core.Camera
import androidx.camera.core.CameraSelector
import androidx.camera.core.ImageAnalysis
import androidx.camera.core.ImageProxy
import androidx.camera.core.Preview
import androidx.camera.core.TorchState
import androidx.core.content.ContextCompat
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import receipt.ui.ReceiptComponent
import com.google.mlkit.vision.barcode.BarcodeScanner
import com.google.mlkit.vision.barcode.BarcodeScannerOptions
import com.google.mlkit.vision.barcode.BarcodeScanning
import ui.base.ViewModelFragment
import app.tracking5.TrackingEvent
import cameraprovider.CameraUseCaseProvider
import app.ui.binding4.CameraLayoutBinding
import design.R
import com.google.mlkit.vision.barcode.common.Barcode
import app.ext2.vibrate
import app.ext.DialogBuilder
import app.ext.isFragmentInTablet
import app.ext.makeTimedSnackbar
import app.ext.withCrossButton
import app.viewmodel4.MapViewModelFactory
import di.TicketComponentProvider
import receipt.scan.ScanEffect as BraleVoState
import barcode.BarcodeResult
import resources.DialogStyle
import receipt.scan.BraleVoViewModel
import receipt.scan.ReceiptViewModel
import app.ralbevo.launch.IllikoGameActivityFactory
import kotlinx.coroutines.launch
import navigation2.startModule
import logging.AppLogger
import app.ticket.navigation.BavDetailNavigator
import app.ticket.navigation.BavListNavigator
import app.ticket.navigation.ReceiptsListNavigator
import app.analytics.piano.toPathSegments
import app.viewmodel2.ReceiptPreviewViewModel
import receipt.result.ReceiptResult
import app.receipt.scan2.BraleVoScreen
import receipt.preview.sheet.ReceiptPreviewBottomSheet
import receipts.scan.ScanStatus
import strings.R as StringsR
import theme.AppTheme
import analytics2.TrackerCollection
import com.google.mlkit.vision.common.InputImage
import java.util.concurrent.Executors
import javax.inject.Inject

class BraleVoFragment : ViewModelFragment(),
    ReceiptPreviewBottomSheet.Listener {

    /**
     * Set in onCreateView and cleared in onDestroyView, so every view access goes through ?. and
     * silently does nothing while no view exists.
     */
    private var binding: CameraLayoutBinding? = null

    @Inject
    lateinit var viewModelFactory: MapViewModelFactory
    @Inject
    lateinit var trackers: TrackerCollection

    /**
     * Replaced on each successful bind in startCamera; the torch button reads its flash unit and
     * torch control.
     */
    private var camera: Camera? = null
    private var cameraProvider: CameraUseCaseProvider? = null
    private var scannerOptions: BarcodeScannerOptions? = null
    private var barcodeScanner: BarcodeScanner? = null
    private var preview: Preview? = null
    /**
     * Kept so the next startCamera call can unbind the previous use cases before building new
     * ones.
     */
    private var imageAnalysis: ImageAnalysis? = null
    /**
     * Mirrors the camera's reported torch state through updateTorchIcon; a click only requests a
     * change and never writes this directly.
     */
    private var torchOn = false
    /**
     * A single thread runs the analyzer, so frames reach processImage one at a time; it is shut
     * down in onDestroy.
     */
    private val analysisExecutor = Executors.newSingleThreadExecutor()

    /**
     * Scoped to this fragment, so a new fragment instance gets a new scan model.
     */
    private val scanViewModel: BraleVoViewModel by viewModels(
        ownerProducer = { this@BraleVoFragment },
        factoryProducer = { viewModelFactory }
    )
    /**
     * Scoped to the host activity, so it outlives this fragment; the result and error are pushed
     * here before the preview sheet is shown.
     */
    private val receiptViewModel: ReceiptPreviewViewModel by viewModels(
        ownerProducer = { requireActivity() },
        factoryProducer = { viewModelFactory }
    )

    private val cameraSelector = CameraSelector.Builder()
        .requireLensFacing(CameraSelector.LENS_FACING_BACK)
        .build()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        (requireContext().applicationContext as TicketComponentProvider).ticketComponent().injectReceiptsScanFragment(this)
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val bindingInflater = CameraLayoutBinding.inflate(inflater, container, false)
        binding = bindingInflater
        return bindingInflater.root
    }

    override fun onDestroyView() {
        binding = null
        super.onDestroyView()
    }

    override fun onDestroy() {
        barcodeScanner?.close()
        analysisExecutor.shutdown()
        super.onDestroy()
    }

    /**
     * Called by the preview sheet when it closes; the camera was unbound when the barcode was
     * read, so scanning resumes here.
     */
    override fun onDismiss() {
        startCamera()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        trackScreenView()
        // Collection runs only while the view is at least STARTED and restarts when it returns
        // there; the two child launches collect both flows at the same time.
        viewLifecycleOwner.lifecycleScope.launch {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    scanViewModel.events.collect {
                        handleEvent(it)
                    }
                }
                launch {
                    scanViewModel.uiEvents.collect {
                        updateUi(it)
                    }
                }
            }
        }
        scanViewModel.initializeBadges()
        // On tablets the compose container takes a third of the screen width, for example 1200 px
        // wide gives 400 px.
        if (isFragmentInTablet()) {
            val params = binding?.composeContainer?.layoutParams
            params?.width = resources.displayMetrics.widthPixels / 3
        }
        observeCameraProvider()
        // The badge component is drawn only once badgesState holds a value; while it is null the
        // container stays empty.
        binding?.composeContainer?.setContent {
            val badgesState = scanViewModel.badgesState.collectAsStateWithLifecycle().value
            if (badgesState != null) {
                AppTheme {
                    ReceiptComponent(badgesState)
                }
            }
        }
    }

    private fun observeCameraProvider() {
        // Each new provider emission rebinds the camera; until the first one arrives,
        // cameraProvider is null and startCamera does nothing.
        scanViewModel.cameraProvider.observe(viewLifecycleOwner) { provider ->
            cameraProvider = provider
            startCamera()
        }
    }

    private fun handleEvent(event: ReceiptViewModel.ReceiptViewState) {
        when (event) {
            is ReceiptViewModel.ReceiptViewState.LaunchPrestoGame -> openUrl(event.url)
            is ReceiptViewModel.ReceiptViewState.LaunchBAVDetail -> startActivity(
                BavDetailNavigator.buildActivity(requireContext(), event.id, event.gameType).intent
            )
            is ReceiptViewModel.ReceiptViewState.ScanResult -> {
                // The loader was shown when the barcode was read, so it is hidden before the
                // result is handled.
                hideLoader()
                handleReceipt(event.receiptResultWrapper)
            }
            ReceiptViewModel.ReceiptViewState.ScannedReceipts -> handleRedirection(
                ScanStatus.ScannedReceiptsStatus
            )
            ReceiptViewModel.ReceiptViewState.BAVReceipts -> handleRedirection(ScanStatus.BavStatus)
            is ReceiptViewModel.ReceiptViewState.BAVDissociatedChoice -> {
                showConfirmDialog(event.ref)
            }
        }
    }

    /**
     * Opens the target list only when its feature check passes; otherwise a timed snackbar says
     * the feature is unavailable.
     */
    private fun handleRedirection(redirection: ScanStatus) {
        when (redirection) {
            ScanStatus.ScannedReceiptsStatus -> {
                if (scanViewModel.isPrestoReceiptsFlagEnabled()) {
                    startModule(
                        requireContext(),
                        ReceiptsListNavigator.buildActivity(requireContext()).withCrossButton()
                    )
                } else {
                    requireView().makeTimedSnackbar(getString(R.string.feature_unavailable)).show()
                }
            }
            ScanStatus.BavStatus -> {
                if (scanViewModel.isBAVEnabled()) {
                    startModule(
                        requireContext(),
                        BavListNavigator.buildActivity(requireContext()).withCrossButton()
                    )
                } else {
                    requireView().makeTimedSnackbar(getString(R.string.feature_unavailable)).show()
                }
            }
        }
    }

    private fun handleReceipt(receipt: ReceiptResult) {
        when (receipt) {
            is ReceiptResult.ReceiptError -> {
                handleReceiptError(receipt)
            }
            is ReceiptResult.ReceiptSuccess -> {
                submitReceipt(receipt)
            }
        }
    }

    /**
     * The list must hold at least one format: the first goes in as the required argument and the
     * rest as varargs, so [A, B, C] becomes (A, B, C), and an empty list throws at types[0]. Any
     * earlier scanner is closed before the new client replaces it, and the two buttons are wired
     * here.
     */
    private fun configureScanner(types: List<Int>) {
        scannerOptions = BarcodeScannerOptions.Builder()
            .setBarcodeFormats(
                types[0],
                *types.drop(1).toIntArray()
            )
            .build()
        barcodeScanner?.close()
        barcodeScanner = BarcodeScanning.getClient(scannerOptions!!)
        binding?.actionButton?.setOnClickListener { openManualInput(it) }
        // The button bound as closeButton toggles the torch.
        binding?.closeButton?.setOnClickListener { onTorchClick(it) }
    }

    private fun startCamera() {
        // This local holds the PreviewView and shadows the preview field, so the fields are
        // reached through this@BraleVoFragment.
        val preview = binding?.previewView
        cameraProvider?.run {
            // Unbinding the old use cases first keeps repeated calls, from provider re-emission or
            // sheet dismissal, from stacking use cases on the camera.
            this@BraleVoFragment.preview?.let { unbind(it) }
            this@BraleVoFragment.imageAnalysis?.let { unbind(it) }
            this@BraleVoFragment.preview = Preview.Builder().build()
            this@BraleVoFragment.preview?.setSurfaceProvider(preview?.surfaceProvider)
            this@BraleVoFragment.imageAnalysis = ImageAnalysis.Builder()
                .setBackpressureStrategy(1)
                .setTargetRotation(preview?.display?.rotation ?: 0)
                .build()
            this@BraleVoFragment.imageAnalysis?.setAnalyzer(
                analysisExecutor
            ) { imageProxy -> processImage(imageProxy) }
            try {
                // Binding to the fragment's lifecycle lets CameraX open and close the camera with
                // it. If either exception is thrown, it is only logged and camera keeps its
                // earlier value.
                this@BraleVoFragment.camera = bindToLifecycle(
                    this@BraleVoFragment,
                    this@BraleVoFragment.cameraSelector,
                    this@BraleVoFragment.preview,
                    this@BraleVoFragment.imageAnalysis
                )
                // A new observer is added on each successful bind, tied to the view lifecycle, so
                // the icon follows the torch state of the newest camera.
                this@BraleVoFragment.camera?.let { camera ->
                    camera.cameraInfo?.torchState
                        ?.observe(viewLifecycleOwner) { state ->
                            val torchState = state == TorchState.ON
                            updateTorchIcon(torchState)
                        }
                }
            } catch (e: IllegalStateException) {
                AppLogger.log("exception with camera : $e")
            } catch (e: IllegalArgumentException) {
                AppLogger.log("exception with camera : $e")
            }
        }
    }

    private fun openManualInput(view: View) {
        trackScreenAction(BraleVoScreen.RECEIPT_SCAN_MANUAL_INPUT)
        val intent = ReceiptsManualInputActivity.createIntent(view.context)
        startActivity(intent)
    }

    private fun onTorchClick(view: View) {
        // Does nothing when no camera is bound or the camera has no flash unit; analytics fire
        // only when switching the torch on.
        val hasFlash = camera?.cameraInfo?.hasFlashUnit()
        if (hasFlash == true) {
            if (!torchOn) trackScreenAction(BraleVoScreen.RECEIPT_SCAN_TORCH)
            camera?.cameraControl?.enableTorch(!torchOn)
        }
    }

    /**
     * Runs the block with the context as receiver only while the fragment is added, because
     * scanner callbacks can arrive after it has been detached.
     */
    private fun checkIfFragmentAttached(operation: Context.() -> Unit) {
        if (isAdded && context != null) {
            operation(requireContext())
        }
    }

    private fun openUrl(url: String) {
        // Does nothing when the fragment is no longer attached to a context.
        context?.let { startModule(it, IllikoGameActivityFactory.createActivity(it, url)) }
    }

    private fun submitReceipt(receipt: ReceiptResult.ReceiptSuccess) {
        receiptViewModel.onReceiptResult(receipt)
        showReceiptSheet()
    }

    private fun showLoader() {
        binding?.loadingView?.visibility = View.VISIBLE
    }

    private fun hideLoader() {
        binding?.loadingView?.visibility = View.GONE
    }

    /**
     * Hides the scan controls and shows the error layer with the scan-unavailable text.
     */
    private fun showError() {
        binding?.controlsLayout?.visibility = View.GONE
        binding?.errorLayer?.apply {
            setErrorText(StringsR.string.scan_unavailable)
            visibility = View.VISIBLE
            showError()
        }
    }

    private fun showConfirmDialog(ref: String) {
        val title = getString(R.string.bav_dissociated_title)
        val message = getString(R.string.bav_dissociated_message)
        context?.let { context ->
            DialogBuilder(
                context,
                title,
                message,
                DialogStyle.bavDissociated
            ).apply {
                // Both answers also hide the loader left visible since the scan; confirming passes
                // the scanned reference on to the model.
                setPositiveButton(R.string.action_confirm) {
                    scanViewModel.onSelectBavWithScannedReceipt(ref)
                    hideLoader()
                }
                setNegativeButton(R.string.action_cancel) {
                    scanViewModel.onSelectBavWithoutScannedReceipt()
                    hideLoader()
                }
            }.create()
        }?.show()
    }

    private fun handleReceiptError(error: ReceiptResult.ReceiptError) {
        // Errors that arrive while the fragment is hidden are dropped without being passed to the
        // preview model.
        if (isHidden) return
        receiptViewModel.onReceiptError(error)
        showReceiptSheet()
    }

    @SuppressLint("UnsafeOptInUsageError")
    private fun processImage(imageProxy: ImageProxy) {
        val inputImage = InputImage.fromMediaImage(
            imageProxy.image!!,
            imageProxy.imageInfo.rotationDegrees
        )
        // Ordering of the listeners matters: success and failure handle the result, then
        // completion closes the frame in both cases so analysis can deliver the next one.
        barcodeScanner?.process(inputImage)
            ?.addOnSuccessListener { barcodes: List<Barcode> ->
                for (barcode in barcodes.take(1)) {
                    checkIfFragmentAttached {
                        showLoader()
                        requireContext().vibrate(500L)
                        scanViewModel.barcodeResult(BarcodeResult(barcode))
                        binding?.previewView?.controller
                        // Unbinding every use case stops the preview and further frames; the
                        // camera comes back through onDismiss or a new provider emission.
                        cameraProvider?.unbindAll()
                    }
                }
            }
            ?.addOnFailureListener { e: Exception -> logBarcodeFailure(e) }
            ?.addOnCompleteListener { imageProxy.close() }
    }

    private fun logBarcodeFailure(e: Exception) {
        AppLogger.log("failure during barcode image process : $e")
    }

    private fun showReceiptSheet() {
        // The fragment registers itself as listener so that closing the sheet calls onDismiss and
        // restarts the camera.
        ReceiptPreviewBottomSheet().apply {
            setListener(this@BraleVoFragment)
        }.show(childFragmentManager, "ReceiptBottomSheet")
    }

    private fun trackScreenAction(audience: BraleVoScreen) {
        trackers.pianoAnalytics.sendClickEvent(audience.toPathSegments())
    }

    private fun trackScreenView() {
        // The same path is sent as a page view to each tracker, and the batch tracker records a
        // SCAN event.
        val path = BraleVoScreen.RECEIPT_SCAN_VIEW.toPathSegments()
        trackers.pianoAnalytics.sendPageView(path)
        trackers.eulerian.trackPageChapters(path)
        trackers.batch.trackEnumEvent(TrackingEvent.SCAN)
        trackers.solraren.sendPageView(path)
    }

    private fun updateTorchIcon(isActive: Boolean) {
        binding?.closeButton.let {
            // The icon is tinted with the active torch colour when the torch is on and its filter
            // is cleared otherwise.
            torchOn = isActive
            if (torchOn) {
                it?.setColorFilter(
                    ContextCompat.getColor(requireContext(), R.color.torch_active),
                    PorterDuff.Mode.SRC_IN
                )
            } else {
                it?.clearColorFilter()
            }
        }
    }

    private fun updateUi(state: BraleVoState) {
        when (state) {
            is BraleVoState.InitCamera -> configureScanner(state.gameChoices)
            BraleVoState.ScanFeatureDisable -> showError()
        }
    }
}
