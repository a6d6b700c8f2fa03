/*
 * Clips an image view to a rounded rectangle whose radius comes from a style attribute, defaulting
 * to 10 pixels. The clip path is cached. Measure and layout changes mark it dirty, and draw
 * rebuilds it from the current size before clipping.
 */
package fr.taltanix.apps.maitre.ui.base.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatImageView
import designres.ComponentStyleables

class RoundRectCornerImageView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : AppCompatImageView(context, attrs, defStyle) {

    private val cornerRadius: Float
    private val clipPath = Path()
    private var pathDirty = true

    init {
        cornerRadius = context.theme.obtainStyledAttributes(
            attrs, ComponentStyleables.roundRectAttrs, defStyle, 0
        ).run {
            try {
                // getDimension returns pixels, so the 10f fallback is 10 pixels, not 10dp.
                getDimension(
                    ComponentStyleables.roundRectCornerRadius, 10f
                )
            } finally {
                recycle()
            }
        }
    }

    /**
     * The clip is applied before super.draw, so the background and the image are both cut to the
     * rounded shape.
     */
    override fun draw(canvas: Canvas) {
        if (pathDirty) {
            clipPath.reset()
            // The path spans the current width and height and uses the same radius on both axes.
            clipPath.addRoundRect(
                0f, 0f, width.toFloat(), height.toFloat(), cornerRadius, cornerRadius, Path.Direction.CW
            )
            pathDirty = false
        }

        canvas.clipPath(clipPath)
        super.draw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // The path is marked dirty only when layout reports a change in size or position.
        if (changed) {
            pathDirty = true
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        // Every measure pass marks the path dirty, even when the size stays the same, so the next
        // draw rebuilds it.
        pathDirty = true
    }

}
