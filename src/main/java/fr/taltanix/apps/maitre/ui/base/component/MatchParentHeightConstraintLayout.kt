/*
 * Forces this ConstraintLayout to fill the height its parent offers while the flag is on. In
 * onMeasure, an AT_MOST height spec is turned into EXACTLY at the same size.
 */
package fr.taltanix.apps.maitre.ui.base.component

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout

class MatchParentHeightConstraintLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    var forceMatchParentHeight: Boolean = false
        set(value) {
            field = value
            // The new value takes effect only at the next measure pass, which this requests.
            requestLayout()
        }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        // For example, AT_MOST 800px becomes EXACTLY 800px. EXACTLY and UNSPECIFIED specs pass
        // through unchanged.
        val newHeightMeasureSpec = if (
            forceMatchParentHeight &&
            MeasureSpec.getMode(heightMeasureSpec) == MeasureSpec.AT_MOST
        )
            MeasureSpec.makeMeasureSpec(MeasureSpec.getSize(heightMeasureSpec), MeasureSpec.EXACTLY)
        else
            heightMeasureSpec

        super.onMeasure(widthMeasureSpec, newHeightMeasureSpec)
    }

}
