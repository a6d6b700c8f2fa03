/*
 * Turns a MaterialButton's icon API into control over the TextView compound drawables. setIcon
 * always throws, while the icon size, tint and tint mode are stored in local fields and applied to
 * the start, top, end and bottom drawables. Construction clears the Material icon, copies its size
 * and tint, then loads the four drawables from the CompoundDrawableButton styleable. Both
 * compound-drawable setters resize every drawable when the size is positive and tint it, so
 * changing the size or tint means running the current drawables through them again.
 */
package fr.taltanix.apps.maitre.ui.base.view

import android.content.Context
import android.content.res.ColorStateList
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import android.util.AttributeSet

import androidx.appcompat.content.res.AppCompatResources
import com.google.android.material.button.MaterialButton

import fr.taltanix.apps.maitre.R

class CompoundDrawableButton @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = R.attr.compoundDrawableButtonStyle
) : MaterialButton(context, attrs, defStyleAttr) {

    private var iconSize: Int = -1
    private var iconTint: ColorStateList? = null
    private var iconTintMode: PorterDuff.Mode? = null

    init {
        // This calls the superclass directly because this class's setIcon always throws. It clears
        // any icon that MaterialButton set from the style.
        super.setIcon(null)
        // These read the values MaterialButton resolved from the style. The overridden getters
        // return the local fields, which are not populated yet.
        iconSize = super.getIconSize()
        iconTint = super.getIconTint()
        iconTintMode = super.getIconTintMode()

        val array = context.theme.obtainStyledAttributes(
            attrs,
            R.styleable.CompoundDrawableButton,
            defStyleAttr,
            0
        )
        // A missing attribute yields 0, which loadDrawable treats as no drawable.
        val startId = array.getResourceId(R.styleable.CompoundDrawableButton_drawableStart, 0)
        val endId = array.getResourceId(R.styleable.CompoundDrawableButton_drawableEnd, 0)
        val topId = array.getResourceId(R.styleable.CompoundDrawableButton_drawableTop, 0)
        val bottomId = array.getResourceId(R.styleable.CompoundDrawableButton_drawableBottom, 0)
        array.recycle()

        val startDrawable = loadDrawable(context, startId)
        val endDrawable = loadDrawable(context, endId)
        val topDrawable = loadDrawable(context, topId)
        val bottomDrawable = loadDrawable(context, bottomId)
        // This goes through the overridden setCompoundDrawablesRelative, so the styled drawables
        // receive the icon size and tint copied above.
        setCompoundDrawablesRelativeWithIntrinsicBounds(
            startDrawable,
            topDrawable,
            endDrawable,
            bottomDrawable
        )
    }

    private fun tintDrawable(
        drawable: Drawable,
        tintList: ColorStateList?,
        tintMode: PorterDuff.Mode?
    ): Drawable {
        // mutate stops the tint from spreading to other users of the same drawable state, such as
        // other views loaded from the same resource.
        return drawable.mutate().apply {
            setTintList(tintList)
            // A null mode is skipped, which leaves the drawable's current tint mode in place.
            if (tintMode != null) {
                setTintMode(tintMode)
            }
        }
    }

    private fun loadDrawable(context: Context, resId: Int): Drawable? {
        return if (resId != 0) {
            AppCompatResources.getDrawable(context, resId)
        } else {
            null
        }
    }

    private fun applyCompoundTint(tintList: ColorStateList?, tintMode: PorterDuff.Mode?) {
        // The relative array is ordered start, top, end, bottom, so here left and right hold start
        // and end.
        val currentDrawables = compoundDrawablesRelative
        val left = currentDrawables[0]?.let { tintDrawable(it, tintList, tintMode) }
        val top = currentDrawables[1]?.let { tintDrawable(it, tintList, tintMode) }
        val right = currentDrawables[2]?.let { tintDrawable(it, tintList, tintMode) }
        val bottom = currentDrawables[3]?.let { tintDrawable(it, tintList, tintMode) }
        // This calls the superclass so the already tinted drawables are applied without being
        // resized or tinted a second time.
        super.setCompoundDrawablesRelative(left, top, right, bottom)
    }

    override fun getIconSize(): Int {
        return iconSize
    }

    override fun getIconTint(): ColorStateList? {
        return iconTint
    }

    override fun getIconTintMode(): PorterDuff.Mode? {
        return iconTintMode
    }

    override fun setCompoundDrawables(
        left: Drawable?,
        top: Drawable?,
        right: Drawable?,
        bottom: Drawable?
    ) {
        val tintList = this.iconTint
        val tintMode = this.iconTintMode
        val iconSize = this.iconSize
        // Only a positive size overrides the bounds. With 0 or -1, each drawable keeps the bounds
        // its caller gave it. For example, a size of 48 gives every side a 48 by 48 box at the
        // origin.
        if (iconSize > 0) {
            left?.setBounds(0, 0, iconSize, iconSize)
            right?.setBounds(0, 0, iconSize, iconSize)
            top?.setBounds(0, 0, iconSize, iconSize)
            bottom?.setBounds(0, 0, iconSize, iconSize)
        }
        super.setCompoundDrawables(
            left?.let { tintDrawable(it, tintList, tintMode) },
            top?.let { tintDrawable(it, tintList, tintMode) },
            right?.let { tintDrawable(it, tintList, tintMode) },
            bottom?.let { tintDrawable(it, tintList, tintMode) }
        )
    }

    override fun setCompoundDrawablesRelative(
        start: Drawable?,
        top: Drawable?,
        end: Drawable?,
        bottom: Drawable?
    ) {
        val tintList = this.iconTint
        val tintMode = this.iconTintMode
        val iconSize = this.iconSize
        if (iconSize > 0) {
            start?.setBounds(0, 0, iconSize, iconSize)
            end?.setBounds(0, 0, iconSize, iconSize)
            top?.setBounds(0, 0, iconSize, iconSize)
            bottom?.setBounds(0, 0, iconSize, iconSize)
        }
        super.setCompoundDrawablesRelative(
            start?.let { tintDrawable(it, tintList, tintMode) },
            top?.let { tintDrawable(it, tintList, tintMode) },
            end?.let { tintDrawable(it, tintList, tintMode) },
            bottom?.let { tintDrawable(it, tintList, tintMode) }
        )
    }

    override fun setIcon(icon: Drawable?) {
        rejectIcon(icon)
    }

    override fun setIconSize(iconSize: Int) {
        this.iconSize = iconSize
        // Setting the current drawables again through the override resizes each one to the new
        // size and reapplies the tint.
        val currentDrawables = compoundDrawablesRelative
        setCompoundDrawablesRelative(
            currentDrawables[0],
            currentDrawables[1],
            currentDrawables[2],
            currentDrawables[3]
        )
    }

    override fun setIconTint(iconTint: ColorStateList?) {
        // The refresh is skipped when the value has not changed.
        if (this.iconTint != iconTint) {
            this.iconTint = iconTint
            applyCompoundTint(iconTint, iconTintMode)
        }
    }

    override fun setIconTintMode(iconTintMode: PorterDuff.Mode?) {
        if (this.iconTintMode !== iconTintMode) {
            this.iconTintMode = iconTintMode
            applyCompoundTint(iconTint, iconTintMode)
        }
    }

    fun rejectIcon(icon: Drawable?): Nothing {
        throw UnsupportedOperationException("icon is disabled")
    }
}
