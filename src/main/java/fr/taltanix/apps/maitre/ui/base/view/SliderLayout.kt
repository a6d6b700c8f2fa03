/*
 * Builds a horizontal row of TextView items from a list of SliderItem models, reusing existing
 * children and creating or removing views so the child count matches the list. Style attributes
 * read once during construction set the appearance, background, size and padding of every item
 * created later. All item clicks go through one shared listener to onItemClick, which can update
 * selection and bold state across the whole row before it reports the clicked item's tag. setItems
 * can be called again at any time to rebind text, tag, selection and enabled state.
 */
package fr.taltanix.apps.maitre.ui.base.view

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.AppCompatTextView
import androidx.core.widget.TextViewCompat
import app.ext.setBoldTypeface
import res.Dimens
import res.Drawables
import res.Styleables
import res.Styles
import res.ViewIds

/**
 * A horizontal row of selectable text items. Clicking an item that is not already selected notifies
 * [onSelectionChangeListener] with the tag of that item.
 */
class SliderLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These item settings are assigned only in init and read when an item view is created, so
     * views that already exist keep the values they were built with.
     */
    private var textAppearanceRes: Int = 0
    private var itemBackgroundRes: Int = 0
    private var itemWidth: Int = 0
    private var itemMinWidth: Int = 0
    private var itemHeight: Int = 0
    private var itemPaddingHorizontal: Int = 0
    /**
     * When true, the selected items also get a bold typeface, both when bound and after a click.
     */
    private var accessibilityStateEnabled: Boolean = false
    /**
     * When false, a click never changes isSelected, so only setItems sets selection, yet the
     * listener is still notified.
     */
    private var selectionEnabled: Boolean = false
    var onSelectionChangeListener: ((Any?) -> Unit)? = null

    init {

        // Styles.SliderLayout is the default style used when neither the XML nor the theme
        // attribute supplies values; the array is recycled in finally even if a lookup throws.
        val ta = context.theme.obtainStyledAttributes(attrs, Styleables.SliderLayout, defStyleAttr, Styles.SliderLayout)
        try {
            // A background already set from XML is kept, and the styled one only fills in when
            // there is none.
            if (background == null) {
                background = ta.getDrawable(Styleables.SliderLayout_background)
            }
            textAppearanceRes = ta.getResourceId(Styleables.SliderLayout_textAppearance, Styles.SliderItemTextAppearance)
            itemBackgroundRes = ta.getResourceId(Styleables.SliderLayout_itemBackground, Drawables.slider_item_background)
            // getLayoutDimension accepts the wrap_content and match_parent constants as well as
            // sizes, so the item width can be one of those.
            itemWidth = ta.getLayoutDimension(Styleables.SliderLayout_itemWidth, ViewGroup.LayoutParams.WRAP_CONTENT)
            itemMinWidth = ta.getDimensionPixelOffset(Styleables.SliderLayout_itemMinWidth, 0)
            itemHeight = ta.getLayoutDimension(
                Styleables.SliderLayout_itemHeight,
                resources.getDimensionPixelSize(Dimens.slider_item_height)
            )
            itemPaddingHorizontal =
                ta.getDimensionPixelOffset(
                    Styleables.SliderLayout_itemPaddingHorizontal,
                    resources.getDimensionPixelOffset(Dimens.slider_item_padding_horizontal)
                )
            accessibilityStateEnabled = ta.getBoolean(Styleables.SliderLayout_accessibilityStateEnabled, false)
            selectionEnabled = ta.getBoolean(Styleables.SliderLayout_selectionEnabled, false)
        } finally {
            ta.recycle()
        }

        orientation = HORIZONTAL
        gravity = Gravity.CENTER_VERTICAL
        // This clears any padding given in XML, so the items start flush with the edges.
        setPadding(0, 0, 0, 0)
        isFocusable = false

        if (isInEditMode) {
            // In order to see something in the Layout Editor
            setItems(
                listOf(
                    SliderItem(text = "1", selected = true),
                    SliderItem(text = "2", selected = false),
                    SliderItem(text = "33333", selected = true),
                    SliderItem(text = "4", selected = false, enabled = false)
                )
            )
        }
    }

    /**
     * One listener instance is shared by every item view.
     */
    private val itemClickListener = OnClickListener { onItemClick(it) }

    private fun createItemView(): TextView {
        val view = AppCompatTextView(context)
        view.gravity = Gravity.CENTER
        TextViewCompat.setTextAppearance(view, textAppearanceRes)
        view.setBackgroundResource(itemBackgroundRes)
        view.setPadding(itemPaddingHorizontal, 0, itemPaddingHorizontal, 0)
        view.minimumWidth = itemMinWidth
        // Each new item is appended at the end of the row with the configured width and height.
        addView(view, LayoutParams(itemWidth, itemHeight))
        return view
    }

    private fun bindItem(tv: TextView, item: SliderItem) {
        tv.text = item.text
        // The tag is stored under a key on the view so onItemClick can read it back and pass it to
        // the listener.
        tv.setTag(ViewIds.slider_item_tag, item.tag)
        tv.isSelected = item.selected
        if (accessibilityStateEnabled)
            tv.setBoldTypeface(item.selected)
        // A disabled TextView does not react to taps, so onItemClick is not reached for it.
        tv.isEnabled = item.enabled
        tv.setOnClickListener(itemClickListener)
    }

    private fun onItemClick(view: View) {
        // Example: A selected, B not; clicking B with selectionEnabled selects B, deselects A and
        // reports B's tag, while clicking A again does nothing.
        if (!view.isSelected) {
            val childCount = childCount
            for (i in 0 until childCount) {
                // The cast relies on every child being a TextView created by createItemView.
                val child = getChildAt(i) as TextView
                val isSelectedItem = child === view
                if (selectionEnabled)
                    child.isSelected = isSelectedItem
                if (accessibilityStateEnabled)
                    child.setBoldTypeface(isSelectedItem)
            }
            onSelectionChangeListener?.invoke(view.getTag(ViewIds.slider_item_tag))
        }
    }

    /**
     * Set the [SliderItem]s to display in this view.
     */
    fun setItems(items: List<SliderItem>) {
        // Existing children are rebound by position and new ones are created only past the current
        // child count.
        items.forEachIndexed { index, item ->
            bindItem((getChildAt(index) ?: createItemView()) as TextView, item)
        }
        // Example: 5 children and 3 items removes index 4 then 3, going from the end so the
        // remaining indices stay valid.
        if (childCount - 1 >= items.size)
            for (index in childCount - 1 downTo items.size)
                removeViewAt(index)
    }

    /**
     * Model for one item in the slider. See [setItems].
     */
    data class SliderItem(
        val text: String,
        val selected: Boolean,
        val enabled: Boolean = true,
        /**
         * A tag of your choice, to identify an item.
         */
        val tag: Any? = null
    )
}
