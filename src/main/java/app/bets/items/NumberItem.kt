/*
 * Shows one selectable number as a text view whose background and text colour switch with the
 * selected state. Colour and drawable resource ids are fixed per item and applied once, when the
 * holder is created. bind2 only sets the text and the selected flag, so recycled holders keep
 * their styling. A full-width flag picks a separate view type and stretches the inflated view to
 * the parent's width. This keeps full-width and normal holders from being reused for each other.
 * Equality and hash use only selected and value.
 */
package app.bets.items

import android.content.Context
import android.graphics.drawable.StateListDrawable
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import ui.binding2.SingleTextBinding
import compat.DrawableHelper
import fr.taltanix.appfdj.common.bets.rtg.core.model.KNBetNumberModelProtocol
import recycler.items.LayoutAdapter
import ui.resources.LayoutIds
import ui.resources.ViewIds

/**
 * A selectable number item, optionally stretched to the full width of its parent
 */
class NumberItem(
    viewModel: KNBetNumberModelProtocol,
    selectedBackgroundResId: Int,
    backgroundTintResId: Int,
    textColorResId: Int,
    fullWidth: Boolean,
    id: Long
) : LayoutAdapter<NumberItem.NumberViewHolder>() {

    // The number model
    private val model = viewModel

    // The background resource id shown when the view is selected
    private val selectedBackgroundResId = selectedBackgroundResId

    private val backgroundTintResId = backgroundTintResId

    private val textColorResId = textColorResId

    private val fullWidth = fullWidth

    /**
     * Full-width items get their own type, so a holder inflated at MATCH_PARENT width is reused
     * only for another full-width item.
     */
    private val widthType = if (fullWidth) ViewIds.numberFullWidthItem else ViewIds.numberItem

    init {
        identifier = id
    }

    override val type: Int = widthType

    override val layoutRes: Int = LayoutIds.number

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other == null || javaClass != other.javaClass) return false

        return other is NumberItem &&
                model.selected == other.model.selected &&
                model.value == other.model.value
    }

    override fun hashCode(): Int {
        var result = model.selected.hashCode()
        result = 31 * result + model.value.hashCode()
        return result
    }

    /**
     * The width is changed after the super call inflates the view, so this relies on the inflated
     * view already carrying layout params; when the flag is false, the layout keeps its own width.
     */
    override fun inflateItemView(ctx: Context, parent: ViewGroup?): View {
        val view = super.inflateItemView(ctx, parent)
        if (fullWidth) {
            view.layoutParams.width = ViewGroup.LayoutParams.MATCH_PARENT
        }
        return view
    }

    override fun bindViewHolder(holder: NumberViewHolder, payloads: List<Any>) {
        super.bindViewHolder(holder, payloads)
        holder.bind2(model)
    }

    override fun createViewHolder(v: View): NumberViewHolder {
        return NumberViewHolder(
            v,
            selectedBackgroundResId,
            backgroundTintResId,
            textColorResId
        )
    }

    class NumberViewHolder(
        itemView: View,
        selectedBackgroundResId: Int,
        backgroundTintResId: Int,
        textColorResId: Int
    ) : RecyclerView.ViewHolder(itemView) {
        companion object {
            private val selectedStateSet = intArrayOf(android.R.attr.state_selected)
        }

        private val binding = SingleTextBinding.bind(itemView)
        private val titleView: TextView

        init {
            titleView = binding.text.apply {
                context.also { context ->
                    setTextColor(DrawableHelper.getColorStateList(context, textColorResId))

                    // The drawable has only a selected state, so an unselected view shows no
                    // background at all; the tint, when one is given, recolours that selected
                    // drawable.
                    background = StateListDrawable().apply {
                        addState(
                            selectedStateSet,
                            DrawableHelper.getDrawable(context, selectedBackgroundResId)
                        )
                    }

                    // A resource id of 0 means no tint, since Android never hands out 0 as a valid
                    // resource id.
                    backgroundTintList = if (backgroundTintResId != 0) {
                        DrawableHelper.getColorStateList(context, backgroundTintResId)
                    } else {
                        null
                    }
                }
            }
        }

        fun bind2(model: KNBetNumberModelProtocol) {
            with(titleView) {
                text = model.value

                /* Like any other list item, you must define the selected state to
                 * your view
                 */
                isSelected = model.selected
            }
        }
    }
}
