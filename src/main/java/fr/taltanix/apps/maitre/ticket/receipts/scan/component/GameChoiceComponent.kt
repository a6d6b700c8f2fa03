/*
 * A vertical radio group that lists receipt items by game name and reports the id of whichever
 * item gets checked. setItems reuses buttons by position, creates only the missing ones and
 * removes any extras, so the children match the items in count and order. Each button holds its
 * item's id as a tag, which the shared checked-change listener reads back and passes to
 * onSelectionChangeListener.
 */
package fr.taltanix.apps.maitre.ticket.receipts.scan.component

import android.content.Context
import android.util.AttributeSet
import android.view.ViewGroup
import android.widget.CompoundButton
import android.widget.RadioButton
import android.widget.RadioGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import design.FontRes
import design.GameSheetColorRes
import design.GameSheetIconRes
import dimens.DimenIds
import res.ResourceIds
import lu.ReceiptItem
import app.ext.setFontResource
import app.ext.setTextSizeResource

class GameChoiceComponent @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet?,
): RadioGroup(context, attrs) {
  /**
   * Receives the tag of a newly checked button; it is not called when a button is unchecked.
   */
  var onSelectionChangeListener: ((Any) -> Unit)? = null

  private val itemColor by lazy { ContextCompat.getColor(context, GameSheetIconRes.choiceText) }
  private val itemPaddingTop by lazy { context.resources.getDimensionPixelOffset(GameSheetColorRes.choiceItemSpacing) }
  private val checkPadding by lazy { context.resources.getDimensionPixelOffset(GameSheetColorRes.choiceCheckPadding) }
  private val buttonTint by lazy { ContextCompat.getColorStateList(context, GameSheetIconRes.choiceButtonTint) }

  init {
    orientation = VERTICAL
  }

  private fun createItemButton(index: Int): TextView {
    return RadioButton(context).apply {
      setTextSizeResource(DimenIds.choiceTextSize)
      setTextColor(itemColor)
      buttonTintList = buttonTint
      setPadding(checkPadding, 0, 0, 0)
      val params = LayoutParams(
        ViewGroup.LayoutParams.MATCH_PARENT,
        ViewGroup.LayoutParams.WRAP_CONTENT,
      )
      // Only buttons after the first get a top margin: index 0 sits flush, and index 1 and later
      // are spaced by itemPaddingTop.
      if (index > 0) {
        params.setMargins(0, itemPaddingTop, 0, 0)
      }
      // The new button is appended to this group, which puts it at index i because setItems only
      // creates a button once childCount equals i.
      addView(this, params)
    }
  }

  private fun bindItem(rb: RadioButton, item: ReceiptItem) {
    rb.setText(item.gameName)
    // The listener is detached while isChecked is restored, so rebinding a selected item does not
    // fire a selection callback.
    rb.setOnCheckedChangeListener(null)
    rb.isChecked = item.isSelected
    // the item value is kept on the button for the selection listener
    rb.setTag(ResourceIds.choiceValueTag, item.id)
    rb.setOnCheckedChangeListener(checkedChangeListener)
    if (item.isSelected) {
      rb.setFontResource(FontRes.METROPOLIS_BOLD)
    } else {
      rb.setFontResource(FontRes.PRIMARY)
    }
  }

  private val checkedChangeListener = CompoundButton.OnCheckedChangeListener { button, checked ->
    if (checked) {
      onSelectionChangeListener?.invoke(button.getTag(ResourceIds.choiceValueTag))
    }
  }

  fun setItems(items: List<ReceiptItem>) {
    items.forEachIndexed { i, item ->
      val button = getChildAt(i) ?: createItemButton(i)
      bindItem(button as RadioButton, item)
    }

    // Removing from the end downward keeps lower indices valid: with 5 children and 3 items it
    // removes index 4, then 3.
    for (i in childCount - 1 downTo items.size) {
      removeViewAt(i)
    }
  }
}
