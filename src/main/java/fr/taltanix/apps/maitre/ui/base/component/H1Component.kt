/*
 * Vertical header of two texts: secondText holds the title and firstText the subtitle, filled from
 * layout attributes at construction or later through the setters.
 */
package fr.taltanix.apps.maitre.ui.base.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import app.ext.setTextOrHide
import app.ui.binding2.TwoTextBinding
import commonres.ComponentStyleable

class H1Component @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
) : LinearLayout(context, attrs, defStyle) {

  private val binding = TwoTextBinding.inflate(LayoutInflater.from(context), this)

  /**
   * Returns whatever the title view currently holds.
   */
  val title: CharSequence
    get() = binding.secondText.text

  /**
   * Always makes the title visible, even for a null value.
   */
  fun setTitle(value: CharSequence?) {
    binding.secondText.apply {
      isVisible = true
      text = value
    }
  }

  fun setSubtitle(value: CharSequence?) {
    // GONE is passed as the hidden state, so a hidden subtitle takes no space.
    binding.firstText.setTextOrHide(value, GONE)
  }

  init {
    orientation = VERTICAL
    // Attributes are read without a default style. Only values that are present are applied, so
    // absent ones leave the inflated views untouched.
    with(context.theme.obtainStyledAttributes(attrs, ComponentStyleable.H1, 0, 0)) {
      try {
        getString(ComponentStyleable.H1_TITLE)?.let {
          setTitle(it)
        }
        getString(ComponentStyleable.H1_SUBTITLE)?.let {
          setSubtitle(it)
        }
      } finally {
        recycle()
      }
    }
  }
}
