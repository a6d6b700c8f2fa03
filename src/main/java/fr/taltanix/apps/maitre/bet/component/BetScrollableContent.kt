/*
 * Wraps a scroll view of bet content with footer links, an action button and an error layer, and
 * switches between content, loading and error states. Factory.inflate inflates the layout and
 * calls bindBinding, which stores the binding, sets the link texts and routes every click and
 * error to one BetScrollableContentListener. hideContent hides the scroll view and shows loading,
 * showContent shows it again and marks the error layer ready, and showError hands both views to
 * the ErrorPresenter. scheduleScrollToTop defers a reset to the top until the next layout pass.
 */
package fr.taltanix.apps.maitre.bet.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import android.widget.FrameLayout
import androidx.core.widget.NestedScrollView
import ui.binding2.BetScrollableContentBinding
import app.ui.binding.ErrorPresenter
import app.ext.toScriptSpannable
import fr.taltanix.apps.maitre.ui.base.model.ErrorModel
import res.StringIds

class BetScrollableContent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : FrameLayout(context, attrs, defStyleAttr) {

    private lateinit var binding: BetScrollableContentBinding
    private lateinit var errorPresenter: ErrorPresenter

    val scrollView: NestedScrollView get() = binding.scrollView
    val content: ViewGroup get() = binding.content

    /**
     * The host implements this to receive the two footer link clicks, the action button click and
     * errors raised by the presenter.
     */
    interface BetScrollableContentListener {
        fun onSecondaryLinkClick()
        fun onPrimaryLinkClick()
        fun onActionClick()
        fun onError(error: ErrorModel)
    }

    /**
     * Build views through inflate. binding and errorPresenter are lateinit and throw if read before
     * bindBinding has run.
     */
    companion object Factory {

        fun inflate(
            layoutInflater: LayoutInflater,
            container: ViewGroup?,
            attachToParent: Boolean,
            listener: BetScrollableContentListener
        ): BetScrollableContent {
            val binding = BetScrollableContentBinding.inflate(layoutInflater, container, attachToParent)
            // The binding's root is typed as BetScrollableContent, so the inflated layout's root
            // is this class and can be wired directly.
            val view = binding.root
            view.bindBinding(binding, listener)
            return view
        }

        /**
         * Waits for the next global layout so the scroll happens once children are laid out. The
         * listener removes itself, so each call scrolls only once.
         */
        private fun NestedScrollView.scrollToTopAfterLayout() {
            val view = this

            val vto = viewTreeObserver
            vto.addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    view.scrollTo(0, 0)
                    view.viewTreeObserver.removeOnGlobalLayoutListener(this)
                }
            })
        }

    }

    private fun bindBinding(binding: BetScrollableContentBinding, listener: BetScrollableContentListener) {
        this.binding = binding

        binding.primaryLink.run {
            text = context.getString(StringIds.openInformation).toScriptSpannable()
            setOnClickListener { listener.onPrimaryLinkClick() }
        }
        binding.secondaryLink.run {
            text = context.getString(StringIds.openSeriesFinder).toScriptSpannable()
            setOnClickListener { listener.onSecondaryLinkClick() }
        }
        // Errors raised by the presenter are forwarded to the same listener that receives the
        // clicks.
        errorPresenter = ErrorPresenter { listener.onError(it) }
        binding.actionButton.setOnClickListener { listener.onActionClick() }

    }

    fun showError(model: ErrorModel) {
        errorPresenter.show(model, binding.scrollView, binding.errorLayer)
    }

    fun showContent() {
        binding.scrollView.visibility = View.VISIBLE
        binding.errorLayer.showReady()
    }

    fun clearErrors() {
        errorPresenter.dismiss()
    }

    fun scheduleScrollToTop() {
        binding.scrollView.run {
            // Posting first queues the work after pending view updates, and only then registers
            // the layout listener that resets the scroll.
            post { scrollToTopAfterLayout() }
        }
    }

    fun hideContent() {
        binding.scrollView.visibility = View.GONE
        binding.errorLayer.showLoading()
    }

    fun setFooterLinksBackgroundFrom(view: View) {
        // When the source view has no background, the footer is left with none.
        binding.footer.background = view.background?.run {
            // A fresh copy keeps the source view's drawable state untouched
            val drawable: Drawable = constantState?.newDrawable() ?: mutate()
            drawable
        }
    }

    fun setMentions(text: String) {
        binding.mentions.text = text
    }
}
