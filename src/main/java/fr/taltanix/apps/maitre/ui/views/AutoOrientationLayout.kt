/*
 * Lays its children out horizontally when isViewInTablet() is true and vertically otherwise,
 * deciding this once at construction. Every child is given OrientationLayoutParams, and
 * checkLayoutParams rejects any other type, so the framework converts foreign params through
 * generateLayoutParams(lp). Params inflated from XML also read tablet-only attributes (width,
 * height, weight, gravity, top and bottom margins), which replace the regular values on tablets.
 */
package fr.taltanix.apps.maitre.ui.views

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.LinearLayout
import app.ext.isViewInTablet
import app.ui.R

class AutoOrientationLayout @JvmOverloads constructor(
        context: Context,
        attrs: AttributeSet? = null,
        defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    init {
        // The orientation is set only here, so a later change in what isViewInTablet() returns
        // does not change it.
        this.orientation = if (isViewInTablet()) HORIZONTAL else VERTICAL
    }

    override fun generateDefaultLayoutParams(): OrientationLayoutParams? {
        return super.generateDefaultLayoutParams()?.let { OrientationLayoutParams(it) }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): OrientationLayoutParams {
        return OrientationLayoutParams(context, attrs, isViewInTablet())
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): OrientationLayoutParams {
        return OrientationLayoutParams(lp)
    }

    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is OrientationLayoutParams
    }

    class OrientationLayoutParams : LinearLayout.LayoutParams {
        constructor(lp: LinearLayout.LayoutParams) : super(lp)

        constructor(lp: ViewGroup.LayoutParams?) : super(lp)

        // On tablets the tablet-specific layout attributes override the regular ones
        constructor(context: Context, attrs: AttributeSet?, isTablet: Boolean) : super(context, attrs) {
            if (isTablet) {
                // Each tablet attribute falls back to the value super already parsed, so an absent
                // attribute keeps the regular one; recycle releases the typed array.
                context.obtainStyledAttributes(attrs, R.styleable.AutoOrientationLayout_Layout).run {
                    width = getLayoutDimension(R.styleable.AutoOrientationLayout_Layout_tabletWidth, width)
                    height = getLayoutDimension(R.styleable.AutoOrientationLayout_Layout_tabletHeight, height)
                    weight = getFloat(R.styleable.AutoOrientationLayout_Layout_tabletWeight, weight)
                    gravity = getInt(R.styleable.AutoOrientationLayout_Layout_tabletGravity, gravity)
                    topMargin = getDimensionPixelOffset(R.styleable.AutoOrientationLayout_Layout_tabletMarginTop, topMargin)
                    bottomMargin = getDimensionPixelOffset(R.styleable.AutoOrientationLayout_Layout_tabletMarginBottom, bottomMargin)
                    recycle()
                }
            }
        }
    }
}
