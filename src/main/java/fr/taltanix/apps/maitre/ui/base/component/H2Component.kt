/*
 * Vertical container around one text view whose text comes from the subtitle layout attribute or
 * from setSubtitle.
 */
package fr.taltanix.apps.maitre.ui.base.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import ui.binding.SingleTextBinding
import uires.StyleableIds

class H2Component @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

  private val binding = SingleTextBinding.inflate(LayoutInflater.from(context), this)

  fun setSubtitle(value: CharSequence?) {
    binding.textView.text = value
  }

  init {
    orientation = VERTICAL
    // Read with no default style, so the constructor's defStyle plays no part here; a missing
    // subtitle leaves the text as inflated.
    with(context.theme.obtainStyledAttributes(attrs, StyleableIds.H2, 0, 0)) {
      try {
        getString(StyleableIds.H2_SUBTITLE)?.let {
          setSubtitle(it)
        }
      } finally {
        recycle()
      }
    }
  }
}
