/*
 * Makes the rectangles this edit text reports and requests reach the bottom of its nearest
 * enclosing TextInputLayout, where that layout draws its counter. getTextInputLayout walks up the
 * parent chain, and each override calls the superclass first and then changes or adds to its
 * result using one scratch Rect.
 */
package fr.taltanix.apps.maitre.ui.base.view

import android.content.Context
import android.graphics.Point
import android.graphics.Rect
import android.util.AttributeSet
import android.view.View
import com.google.android.material.textfield.TextInputEditText
import com.google.android.material.textfield.TextInputLayout
import res.Attrs

/**
 * A variant of TextInputEditText that will display the text counter when requesting this edit text
 * to be on screen
 */
class SmartTextInputEditText @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = Attrs.editTextStyle
) : TextInputEditText(context, attrs, defStyleAttr) {

    /**
     * One scratch rectangle is reused by all three overrides instead of allocating on every call.
     */
    private val tempRect = Rect()

    private fun getTextInputLayout(): TextInputLayout? {

        var current = parent

        // The walk stops at the first parent that is not a View, and then null is returned.
        while (current is View) {
            if (current is TextInputLayout)
                return current
            current = current.parent
        }

        return null
    }

    override fun getFocusedRect(r: Rect?) {
        super.getFocusedRect(r)
        r?.let {
            getTextInputLayout()?.let { textInputLayout ->
                textInputLayout.getFocusedRect(tempRect)
                // Only the bottom is replaced; left, top and right still come from this view.
                it.bottom = tempRect.bottom
            }
        }
    }

    override fun getGlobalVisibleRect(r: Rect?, globalOffset: Point?): Boolean {
        val result = super.getGlobalVisibleRect(r, globalOffset)
        r?.let {
            getTextInputLayout()?.let { textInputLayout ->
                textInputLayout.getGlobalVisibleRect(tempRect, globalOffset)
                it.bottom = tempRect.bottom
            }
        }
        return result
    }

    override fun requestRectangleOnScreen(rectangle: Rect?): Boolean {
        val result = super.requestRectangleOnScreen(rectangle)
        getTextInputLayout()?.let { textInputLayout ->
            tempRect.set(
                textInputLayout.left,
                textInputLayout.height - 1,
                textInputLayout.right,
                textInputLayout.height
            )
            // Passing true asks for the scroll to happen immediately rather than animated.
            textInputLayout.requestRectangleOnScreen(tempRect, true)
        }
        return result
    }
}
