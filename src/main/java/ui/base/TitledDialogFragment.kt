/*
 * Base bottom sheet with a title bar, a content frame and an error layer, all from one
 * ErrorLayerItemBinding. onCreateView inflates the binding, sizes it according to fullScreen and
 * hands contentFrame to onCreateContent. updateTitleView, showContent and hideContent then change
 * that binding, so they must run only after onCreateView, or the lateinit binding throws.
 */
package ui.base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.binding.ErrorPresenter
import app.ui.binding2.ErrorLayerItemBinding
import app.ui.common.SafeClickListener
import app.ui.style.DialogStyles
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import java.util.concurrent.atomic.AtomicLong

abstract class TitledDialogFragment(private val fullScreen: Boolean) :
    DraggableBottomSheetFragment() {

    private lateinit var binding: ErrorLayerItemBinding

    /**
     * DraggableBottomSheetFragment passes this theme into its dialog, so each subclass gets the
     * titled style.
     */
    override fun getTheme(): Int = DialogStyles.titledDialog

    private val errorDispatcher = ErrorPresenter(this::onError)


    open fun onError(error: ErrorModel) {

    }

    open fun onExplanationClick(requestId: Any) {

    }

    /**
     * A null title hides the title and divider. A null requestId makes the trailing image
     * invisible, keeping its space, and clears its click listener; otherwise a click reports that
     * requestId to onExplanationClick.
     */
    fun updateTitleView(title: String?, requestId: Any? = null) {
        with(binding) {
            title?.let {
                titleText.visibility = View.VISIBLE
                titleText.text = it
                divider.visibility = View.VISIBLE
            } ?: run {
                titleText.visibility = View.GONE
                divider.visibility = View.GONE
            }

            requestId?.let {
                trailingImage.visibility = View.VISIBLE
                trailingImage.setOnClickListener(SafeClickListener(AtomicLong()) {
                    onExplanationClick(requestId)
                })
            } ?: run {
                trailingImage.visibility = View.INVISIBLE
                trailingImage.setOnClickListener(null)
            }


        }

    }

    /**
     * Final so that layout handling stays here. Subclasses add their views only through
     * onCreateContent, into contentFrame.
     */
    final override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View? {
        super.onCreateView(inflater, container, savedInstanceState)
        binding = ErrorLayerItemBinding.inflate(inflater, container, false)
        val frame = binding.contentFrame
        val errorLayer = binding.errorLayer
        val root = binding.root
        // Full screen makes the root fill the parent height; otherwise the frame and error layer
        // wrap their content.
        if (fullScreen) {
            root.forceMatchParentHeight = true
        } else {
            frame.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
            errorLayer.layoutParams.height = ViewGroup.LayoutParams.WRAP_CONTENT
        }

        onCreateContent(inflater, frame)

        return root
    }

    abstract fun onCreateContent(inflater: LayoutInflater, container: ViewGroup)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The leading image closes the sheet through dismissDialog, so subclasses can change what
        // closing does.
        binding.leadingImage.setOnClickListener { dismissDialog() }
    }

    open fun dismissDialog() {
        dismiss()
    }

    fun showContent() {
        binding.contentFrame.visibility = View.VISIBLE
        binding.errorLayer.showReady()
    }

    /**
     * Swaps the content frame out for the error layer; showContent reverses this.
     */
    fun hideContent() {
        binding.contentFrame.visibility = View.GONE
        binding.errorLayer.showError()
    }
}
