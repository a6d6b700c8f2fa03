/*
 * A LinearLayoutManager whose predictive item animations can be switched off from outside through
 * setPredictiveAnimations. While they are off, each measure keeps the current width and height and
 * asks for simple animations in the next layout. After a removal of at least one item, it waits
 * until running item animations end, then turns the flag back on and requests a new layout.
 */
package fr.taltanix.apps.maitre.ui.base.view

import android.content.Context
import android.util.AttributeSet
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ItemAnimator.ItemAnimatorFinishedListener

class StableSizeLinearLayoutManager : LinearLayoutManager {

    /**
     * Created once so the same listener can be handed to the item animator on every wait.
     */
    private val itemAnimatorFinishedListener = ItemAnimatorFinishedListener {
        onItemAnimationsFinished()
    }

    override fun supportsPredictiveItemAnimations(): Boolean {
        return predictiveAnimations
    }

    companion object {

        @JvmStatic
        fun setPredictiveAnimations(
            self: StableSizeLinearLayoutManager, predictiveAnimations: Boolean
        ) {
            self.predictiveAnimations = predictiveAnimations
        }

        // Waits for the running item animations to finish, or finishes at once without an item animator
        private fun waitForItemAnimations(
            recyclerView: RecyclerView, self: StableSizeLinearLayoutManager
        ) {
            // ItemAnimator.isRunning calls the listener once animations finish, or at once when
            // none run; the elvis branch is taken only when there is no item animator.
            recyclerView.itemAnimator?.run {
                isRunning(self.itemAnimatorFinishedListener)
            } ?: self.itemAnimatorFinishedListener.onAnimationsFinished()
        }
    }

    /**
     * True by default, so predictive animations stay on until turned off through
     * setPredictiveAnimations.
     */
    private var predictiveAnimations = true

    @Suppress("unused")
    constructor(context: Context, orientation: Int, reverseLayout: Boolean) : super(
        context,
        orientation,
        reverseLayout
    )

    @Suppress("unused")
    constructor(context: Context, attrs: AttributeSet, defStyleAttr: Int, defStyleRes: Int) : super(
        context,
        attrs,
        defStyleAttr,
        defStyleRes
    )

    /**
     * Registered on each new adapter and unregistered from the old one in onAdapterChanged.
     */
    private val adapterDataObserver =
        LayoutDataObserver(this)

    private fun onItemAnimationsFinished() {
        // The flag is restored before requestLayout() runs, so it already sees true.
        predictiveAnimations = true
        requestLayout()
    }

    override fun onAdapterChanged(
        oldAdapter: RecyclerView.Adapter<*>?, newAdapter: RecyclerView.Adapter<*>?
    ) {
        super.onAdapterChanged(oldAdapter, newAdapter)
        // Setting the same adapter again leaves the registration and the current views unchanged.
        if (oldAdapter !== newAdapter) {
            oldAdapter?.unregisterAdapterDataObserver(adapterDataObserver)
            newAdapter?.registerAdapterDataObserver(adapterDataObserver)
            // Views laid out for the previous adapter are dropped before the new one is used.
            removeAllViews()
        }
    }

    override fun onItemsRemoved(recyclerView: RecyclerView, positionStart: Int, itemCount: Int) {
        super.onItemsRemoved(recyclerView, positionStart, itemCount)
        // A removal of zero items skips the wait.
        if (itemCount > 0) {
            // The wait is deferred to the next animation frame instead of running inside the
            // removal callback.
            postOnAnimation {
                waitForItemAnimations(recyclerView, this)
            }
        }
    }

    override fun onMeasure(
        recycler: RecyclerView.Recycler, state: RecyclerView.State, widthSpec: Int, heightSpec: Int
    ) {
        super.onMeasure(recycler, state, widthSpec, heightSpec)

        // Runs only while predictiveAnimations is false, since supportsPredictiveItemAnimations()
        // returns that flag.
        if (!supportsPredictiveItemAnimations()) {
            requestSimpleAnimationsInNextLayout()
            // Example: at 400 px high, removing an item whose rows now measure 300 px still
            // reports 400 px, so the RecyclerView does not shrink while items animate out.
            setMeasuredDimension(width, height)
        }
    }
}
