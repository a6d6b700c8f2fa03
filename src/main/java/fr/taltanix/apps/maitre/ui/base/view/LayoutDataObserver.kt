/*
 * Watches adapter changes and, when a removal of at least one item is reported, turns off
 * predictive animations on the given StableSizeLinearLayoutManager through its static setter.
 */
package fr.taltanix.apps.maitre.ui.base.view

import androidx.recyclerview.widget.RecyclerView

class LayoutDataObserver(private val layoutManager: StableSizeLinearLayoutManager) : RecyclerView.AdapterDataObserver() {

    override fun onItemRangeRemoved(positionStart: Int, itemCount: Int) {
        super.onItemRangeRemoved(positionStart, itemCount)
        if (itemCount > 0) {
            StableSizeLinearLayoutManager.setPredictiveAnimations(layoutManager, false)
        }
    }
}
