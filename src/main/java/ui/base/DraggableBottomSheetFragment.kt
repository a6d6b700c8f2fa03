/*
 * Bottom sheet dialog fragment whose dialog configures its sheet each time content is set.
 * onCreateDialog builds a DraggableBottomSheetDialog from the fragment's theme and isDraggable.
 * Each setContentView overload calls configureBottomSheet after the superclass call, once the
 * sheet container exists.
 */
package ui.base

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

open class DraggableBottomSheetFragment : BottomSheetDialogFragment() {

    /**
     * Read once in onCreateDialog; subclasses override it to lock dragging for their dialog.
     */
    protected open val isDraggable: Boolean = true

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        DraggableBottomSheetDialog(requireContext(), theme, isDraggable)

    private class DraggableBottomSheetDialog(
        context: Context,
        themeId: Int,
        private val draggable: Boolean
    ) : BottomSheetDialog(context, themeId) {

        // Throws IllegalStateException if the sheet container is missing, which is why
        // configuration runs only after content has been set.
        private fun findBottomSheetView(): View =
            findViewById<View>(com.google.android.material.R.id.design_bottom_sheet)
                ?: error("bottom sheet view is null")

        private fun configureBottomSheet() {
            // Opens the sheet fully expanded and sized to its content, with an automatic peek
            // height.
            val behavior = BottomSheetBehavior.from(findBottomSheetView())
            behavior.isDraggable = draggable
            behavior.isFitToContents = true
            behavior.state = BottomSheetBehavior.STATE_EXPANDED
            behavior.peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
        }

        override fun setContentView(layoutResId: Int) {
            super.setContentView(layoutResId)
            configureBottomSheet()
        }

        override fun setContentView(view: View) {
            super.setContentView(view)
            configureBottomSheet()
        }

        override fun setContentView(view: View, params: ViewGroup.LayoutParams?) {
            super.setContentView(view, params)
            configureBottomSheet()
        }
    }
}
