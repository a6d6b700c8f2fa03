/*
 * Shows a horizontal row of action buttons, one per GridMenuModel, and reports clicks by menu
 * type. bindModels walks the models in order and reuses the child at the same index when its type
 * tag matches. Otherwise it drops the stale children from that index on and inflates a new button
 * at the end. Each bind then refreshes the margin, the label and the looping of any Lottie icon,
 * and trims leftover children. Icons load asynchronously through weakly held callbacks. The custom
 * LayoutParams carry a per-button maximum width and height that both measure overrides enforce
 * through clampMeasureSpec.
 */
package fr.taltanix.apps.maitre.bet.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import androidx.core.view.updateLayoutParams
import app.pack.model.GridMenuModel
import app.pack.model.GridMenuType
import app.ui.common.SafeClickListener
import app.ui.extensions.loadLottieAsset
import app.ui.extensions.setLooping
import com.airbnb.lottie.LottieDrawable
import com.google.android.material.button.MaterialButton
import drawables.TintedLottieDrawable
import fr.taltanix.apps.maitre.ui.base.view.CompoundDrawableButton
import java.lang.ref.WeakReference
import java.util.concurrent.atomic.AtomicLong
import ui.resources.AnimationIds
import ui.resources.LayoutIds
import ui.resources.StyleableIds
import ui.resources.ViewIds

class GridActionButtonsComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Gap placed before every button except the first; read once from the styled attributes and 0
     * when unset.
     */
    private val buttonMarginStart: Int

    var onGridActionButtonClickListener: ((GridMenuType) -> Unit)? = null

    init {
        val array = context.theme.obtainStyledAttributes(attrs, StyleableIds.GRID_ACTION_BUTTONS, defStyleAttr, 0)
        buttonMarginStart = array.getDimensionPixelOffset(StyleableIds.BUTTON_MARGIN_START, 0)
        array.recycle()

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_HORIZONTAL

        // Binds fixed sample models so the layout editor preview shows four buttons.
        if (isInEditMode) {
            bindModels(
                listOf(
                    GridMenuModel(GridMenuType.FLASH, "Flash"),
                    GridMenuModel(GridMenuType.FLASH_MULTIPLE, "Flash\nmultiple"),
                    GridMenuModel(GridMenuType.FAVORITES, "Favorites"),
                    GridMenuModel(GridMenuType.LAST_BET, "Last bet")
                )
            )
        }
    }

    /**
     * Only this class's LayoutParams are accepted, so addView converts any other params through
     * generateLayoutParams(lp); the measure overrides cast to LayoutParams and rely on this.
     */
    override fun checkLayoutParams(p: ViewGroup.LayoutParams?): Boolean {
        return p is LayoutParams
    }

    override fun generateDefaultLayoutParams(): LayoutParams? {
        return super.generateDefaultLayoutParams()?.let { LayoutParams(it) }
    }

    override fun generateLayoutParams(attrs: AttributeSet?): LayoutParams {
        return LayoutParams(context, attrs)
    }

    override fun generateLayoutParams(lp: ViewGroup.LayoutParams?): LayoutParams {
        return LayoutParams(lp)
    }

    fun bindModels(models: List<GridMenuModel>) {
        // Shared by every button created in this bind, so their SafeClickListeners see one common
        // time value; reused buttons keep the one from the bind that created them.
        val lastTouchTime = AtomicLong(0L)
        models.forEachIndexed { i, model ->
            val gridMenuType = model.type
            // Find or create the button
            val button: MaterialButton =
                (findExistingButton(gridMenuType, i)) ?: createButton(model, lastTouchTime)

            // Update layout
            button.updateLayoutParams<ViewGroup.MarginLayoutParams> {
                // Only the first button gets no start margin, so the gap appears between buttons:
                // with an 8px margin and three buttons the margins are 0, 8 and 8.
                marginStart = if (i > 0) buttonMarginStart else 0
            }

            // Update label
            val label = model.label.let {
                val params = button.layoutParams
                // The flag comes from the button's own layout attributes; with it set,
                // "Flash\nmultiple" is shown as "Flash multiple".
                if (params is LayoutParams && params.isSingleLine) {
                    it.replace('\n', ' ')
                } else {
                    it
                }
            }

            button.text = label

            // Update loading drawables
            val loading = model.loading
            // A CompoundDrawableButton keeps its animation among the compound drawables
            // (setButtonIcon puts it on top); other buttons use icon. Null and non-Lottie
            // drawables are skipped by setDrawableLoading.
            if (button is CompoundDrawableButton) {
                for (d in button.compoundDrawables) {
                    setDrawableLoading(drawable = d, isLoading = loading)
                }
            } else {
                val icon = button.icon
                setDrawableLoading(drawable = icon, isLoading = loading)
            }
        }
        // Buttons left from an earlier bind with more models are removed, so only the bound ones
        // show.
        removeViews(models.size, childCount - models.size)
    }

    // Removes the children at [index] until one of them is a button of the given type
    private fun findExistingButton(type: GridMenuType, index: Int): MaterialButton? {
        // The range is fixed on entry and each removal shifts the next child into index, so every
        // later child is checked once; when null is returned, childCount equals index.
        for (i in index until childCount) {
            val child = getChildAt(index)
            if (child is MaterialButton && child.getTag(ViewIds.GRID_MENU_TYPE_TAG) === type) {
                return child
            }
            removeView(child)
        }
        return null
    }

    /**
     * Called only after findExistingButton returned null, so the button appended here lands
     * exactly at the model's index.
     */
    private fun createButton(model: GridMenuModel, lastTouchTime: AtomicLong): MaterialButton {
        val context = context
        // Inflating with this as root attaches the new view as the last child, which is why it is
        // read back from childCount - 1.
        View.inflate(context, LayoutIds.GRID_ACTION_BUTTON, this)
        val button = getChildAt(childCount - 1) as MaterialButton
        // Store the type so the button can be reused on the next bind
        button.setTag(ViewIds.GRID_MENU_TYPE_TAG, model.type)

        // The animation loads asynchronously; the callback sets it as the icon once ready, so the
        // button first shows without it.
        when (model.type) {
            GridMenuType.FLASH -> {
                TintedLottieDrawable().loadLottieAsset(context, AnimationIds.FLASH, loadingCallbackFor(button))
            }

            GridMenuType.FLASH_MULTIPLE -> {
                TintedLottieDrawable().loadLottieAsset(
                    context,
                    AnimationIds.FLASH_MULTIPLE,
                    loadingCallbackFor(button)
                )
            }

            GridMenuType.FAVORITES -> {
                TintedLottieDrawable().loadLottieAsset(
                    context,
                    AnimationIds.FAVORITES,
                    loadingCallbackFor(button)
                )
            }

            GridMenuType.LAST_BET -> {
                TintedLottieDrawable().loadLottieAsset(
                    context,
                    AnimationIds.LAST_BET,
                    loadingCallbackFor(button)
                )
            }

            else -> {
                // no animated icon
            }
        }

        // The listener captures model.type; a reused button matches on the same type tag, so its
        // listener stays valid across binds.
        button.setOnClickListener(
            SafeClickListener(lastTouchTime) {
                onGridActionButtonClickListener?.invoke(model.type)
            }
        )
        return button
    }

    // Limits the spec to maxValue + additionalMargin; a negative maxValue means no limit
    private fun clampMeasureSpec(measureSpec: Int, maxValue: Int, additionalMargin: Int): Int {
        if (maxValue < 0) {
            return measureSpec
        }
        // With maxValue 100 and margin 16 the limit is 116: EXACTLY 80 is kept, while AT_MOST 200
        // or UNSPECIFIED becomes AT_MOST 116.
        val limit = maxValue + additionalMargin
        if (View.MeasureSpec.getMode(measureSpec) != View.MeasureSpec.UNSPECIFIED) {
            val size = View.MeasureSpec.getSize(measureSpec)
            if (size != ViewGroup.LayoutParams.MATCH_PARENT &&
                size != ViewGroup.LayoutParams.WRAP_CONTENT &&
                size <= limit
            ) {
                return measureSpec
            }
        }
        return View.MeasureSpec.makeMeasureSpec(limit, View.MeasureSpec.AT_MOST)
    }

    override fun measureChild(child: View, parentWidthMeasureSpec: Int, parentHeightMeasureSpec: Int) {
        val params = child.layoutParams as LayoutParams

        // Caps the parent spec at the child's layoutWidth/layoutHeight before getChildMeasureSpec
        // subtracts the padding and applies the child's own width or height.
        val widthSpec = getChildMeasureSpec(
            clampMeasureSpec(
                parentWidthMeasureSpec, params.layoutWidth, 0
            ), paddingLeft + paddingRight, params.width
        )
        val heightSpec = getChildMeasureSpec(
            clampMeasureSpec(
                parentHeightMeasureSpec, params.layoutHeight, 0
            ), paddingTop + paddingBottom, params.height
        )
        child.measure(widthSpec, heightSpec)
    }

    override fun measureChildWithMargins(
        child: View,
        parentWidthMeasureSpec: Int,
        widthUsed: Int,
        parentHeightMeasureSpec: Int,
        heightUsed: Int,
    ) {
        val params = child.layoutParams as LayoutParams

        // Margins are added to the limit and then subtracted again by getChildMeasureSpec:
        // layoutWidth 120 with margins 8 and 0 gives AT_MOST 128, leaving 120 for the child when
        // padding and widthUsed are 0.
        val marginHorizontal = params.leftMargin + params.rightMargin
        val widthSpec = getChildMeasureSpec(
            clampMeasureSpec(
                parentWidthMeasureSpec, params.layoutWidth, marginHorizontal
            ), paddingLeft + paddingRight + marginHorizontal + widthUsed, params.width
        )
        val marginVertical = params.topMargin + params.bottomMargin
        val heightSpec = getChildMeasureSpec(
            clampMeasureSpec(
                parentHeightMeasureSpec, params.layoutHeight, marginVertical
            ), paddingTop + paddingBottom + marginVertical + heightUsed, params.height
        )
        child.measure(widthSpec, heightSpec)
    }

    companion object GridActionButtonsHelper {
        private fun loadingCallbackFor(button: MaterialButton): (LottieDrawable) -> Unit {
            // Held weakly so a pending animation load does not keep the button alive; if the
            // button is collected first, the loaded drawable is dropped.
            val buttonRef = WeakReference<MaterialButton>(button)
            return { lottieDrawable ->
                buttonRef.get()?.let { btn ->
                    setButtonIcon(btn, lottieDrawable)
                }
            }
        }

        /**
         * Toggles looping so the animation repeats only while the model is loading.
         */
        private fun setDrawableLoading(drawable: Drawable?, isLoading: Boolean) {
            val lottie = drawable as? LottieDrawable ?: return
            lottie.setLooping(isLoading)
        }

        private fun setButtonIcon(button: MaterialButton, drawable: Drawable?) {
            when (button) {
                is CompoundDrawableButton -> {
                    // A non-null drawable is placed in the top position; null clears all four
                    // compound drawables.
                    val maybe = drawable
                    if (maybe != null) {
                        button.setCompoundDrawablesRelativeWithIntrinsicBounds(null, maybe, null, null)
                    } else {
                        button.setCompoundDrawablesRelativeWithIntrinsicBounds(null, null, null, null)
                    }
                }

                else -> button.icon = drawable
            }
        }
    }

    class LayoutParams : LinearLayout.LayoutParams {
        // -1 means no limit
        var layoutHeight = -1
            private set
        var layoutWidth = -1
            private set
        var isSingleLine: Boolean = false
            private set

        /**
         * getLayoutDimension yields -1 for match_parent and -2 for wrap_content; both are
         * negative, so clampMeasureSpec treats them as no limit, just like an unset attribute.
         */
        constructor(context: Context, attrs: AttributeSet?) : super(context, attrs) {
            context.obtainStyledAttributes(attrs, StyleableIds.LAYOUT_PARAMS).also { ta ->
                layoutHeight = ta.getLayoutDimension(StyleableIds.LAYOUT_HEIGHT, -1)
                layoutWidth = ta.getLayoutDimension(StyleableIds.LAYOUT_WIDTH, -1)
                isSingleLine = ta.getBoolean(StyleableIds.SINGLE_LINE, false)
                ta.recycle()
            }
        }

        constructor(source: LinearLayout.LayoutParams) : super(source)
        constructor(source: ViewGroup.LayoutParams?) : super(source)
    }
}
