/*
 * Clips a FrameLayout and everything it draws to a rounded rectangle whose corner radius comes
 * from a styled attribute, defaulting to 0 (square corners). The clip path is rebuilt lazily
 * inside draw, only after a measure or a changed layout has marked it dirty, so a new size reaches
 * the outline before the next frame.
 */
package fr.taltanix.apps.maitre.video.youtube.ui.component

import android.content.Context
import android.graphics.Canvas
import android.graphics.Path
import android.util.AttributeSet
import android.view.View
import android.widget.FrameLayout
import design.DesignTokens

class RoundRectCornerFrameLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyle: Int = 0
) : FrameLayout(context, attrs, defStyle) {
    private val cornerRadius: Float
    private val path = Path()
    private var pathDirty = true

    init {
        val a = context.theme.obtainStyledAttributes(
            attrs, DesignTokens.RoundRectCornerFrameLayout, defStyle, 0
        )
        cornerRadius = try {
            a.getDimension(DesignTokens.RoundRectCornerFrameLayout_cornerRadius, 0f)
        } finally {
            a.recycle()
        }
        // Without this a FrameLayout with no background can have its draw skipped, and the clip in
        // draw would never apply.
        setWillNotDraw(false)
    }

    override fun draw(canvas: Canvas) {
        if (this.visibility == View.VISIBLE) {
            if (pathDirty) {
                path.reset()
                path.addRoundRect(
                    0f,
                    0f,
                    width.toFloat(),
                    height.toFloat(),
                    cornerRadius,
                    cornerRadius,
                    Path.Direction.CW
                )
                pathDirty = false;
            }
            // Clipping before super.draw makes the background, children and foreground all follow
            // the rounded outline.
            canvas.clipPath(path)
        }
        super.draw(canvas)
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (changed) {
            pathDirty = true
        }
    }

    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
        pathDirty = true
    }
}
