/*
 * View overlay that switches between a loading indicator, an error message with an optional action
 * button, and hidden, and records the current mode in state. Each show method sets state and then
 * the visibility of the layer and its children, so the last one called decides what is shown.
 * Texts, button icon and label come from layout attributes with string fallbacks, and the setters
 * can change them later. A button click calls errorButtonClickListener, and outside the editor
 * preview the button shows only while a listener is set.
 */
package fr.taltanix.apps.maitre.ui.base.component

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.appcompat.content.res.AppCompatResources
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import app.game.ui.LoadStatus
import app.ui.binding2.LoadingButtonBinding
import commonres.CommonDimens
import commonres.CommonStrings
import commonres.ComponentStyleable

class ErrorLayerComponent @JvmOverloads constructor(
  context: Context,
  attrs: AttributeSet? = null,
  defStyle: Int = 0,
) : ConstraintLayout(context, attrs, defStyle) {
  private val binding = LoadingButtonBinding.inflate(LayoutInflater.from(context), this)

  /**
   * Read-only from outside; ERROR holds only until init picks the starting state.
   */
  var state: LoadStatus = LoadStatus.ERROR
    private set

  /**
   * Setting the listener updates the button at once. The button becomes visible only for a
   * non-null listener while in ERROR, so a listener set during loading stays hidden until
   * showError.
   */
  var errorButtonClickListener: (() -> Unit)? = null
    set(value) {
      field = value
      binding.actionButton.isVisible = value != null && state == LoadStatus.ERROR
    }

  init {
    // read attrs
    val styledAttributes = context.obtainStyledAttributes(attrs, ComponentStyleable.ERROR_LAYER, defStyle, 0)
    val errorLoadingText = styledAttributes.getString(ComponentStyleable.LOADING_TEXT)
    val errorText = styledAttributes.getString(ComponentStyleable.ERROR_TEXT)
    val errorButtonIconId = styledAttributes.getResourceId(ComponentStyleable.ERROR_BUTTON_ICON, 0)
    val errorButtonLabel = styledAttributes.getString(ComponentStyleable.ERROR_BUTTON_LABEL)
    styledAttributes.recycle()

    // The same pixel padding is applied on all four sides.
    val padding = resources.getDimensionPixelOffset(CommonDimens.layerPadding)
    setPadding(padding, padding, padding, padding)
    // texts missing from the layout fall back to the default strings
    setLoadingText(errorLoadingText ?: resources.getString(CommonStrings.loading))
    setErrorText(errorText ?: resources.getString(CommonStrings.errorLoading))
    setErrorButtonIcon(errorButtonIconId)
    setErrorButtonLabel(errorButtonLabel ?: resources.getString(CommonStrings.retry))
    // Routing clicks through onErrorButtonClick means the listener is read at click time, so later
    // listener changes take effect without rebinding.
    binding.actionButton.setOnClickListener(::onErrorButtonClick)
    // The layout editor preview has no caller, so the error look and its button are forced. At
    // runtime only state becomes LOADING, and child visibility stays as inflated until a show
    // method runs.
    if (isInEditMode) {
      state = LoadStatus.ERROR
      binding.actionButton.isVisible = true
    } else {
      state = LoadStatus.LOADING
    }
  }

  /**
   * Kotlin callers set the listener through this function; its JVM name keeps it apart from the
   * property's own setter.
   */
  @JvmName("changeErrorButtonClickListener")
  fun setErrorButtonClickListener(listener: (() -> Unit)?) {
    errorButtonClickListener = listener
  }

  private fun onErrorButtonClick(v: View) {
    errorButtonClickListener?.invoke()
  }

  /**
   * The button reappears only if a listener is set at this point.
   */
  fun showError() {
    state = LoadStatus.ERROR
    isVisible = true
    binding.also {
      it.animationView.isVisible = true
      it.titleText.isVisible = true
      it.actionButton.isVisible = errorButtonClickListener != null
      it.loadingIndicator.isVisible = false
    }
  }

  fun showLoading() {
    state = LoadStatus.LOADING
    isVisible = true
    binding.also {
      it.animationView.isVisible = false
      it.titleText.isVisible = false
      it.actionButton.isVisible = false
      it.loadingIndicator.isVisible = true
    }
  }

  /**
   * Hides the layer itself as well as every child, so showError and showLoading both set the layer
   * visible again.
   */
  fun showReady() {
    state = LoadStatus.READY
    isVisible = false
    binding.also {
      it.animationView.isVisible = false
      it.titleText.isVisible = false
      it.actionButton.isVisible = false
      it.loadingIndicator.isVisible = false
    }
  }

  /**
   * 0 means no icon, which is also what init passes when the attribute is absent.
   */
  fun setErrorButtonIcon(@DrawableRes drawableRes: Int) {
    binding.actionButton.icon =
      if (drawableRes != 0) {
        AppCompatResources.getDrawable(context, drawableRes)
      } else {
        null
      }
  }

  fun setErrorButtonIcon(drawable: Drawable?) {
    binding.actionButton.icon = drawable
  }

  fun setErrorButtonLabel(@StringRes labelRes: Int) {
    binding.actionButton.setText(labelRes)
  }

  fun setErrorButtonLabel(label: String?) {
    binding.actionButton.text = label
  }

  fun setErrorText(@StringRes textRes: Int) {
    binding.titleText.setText(textRes)
  }

  fun setErrorText(text: String?) {
    binding.titleText.text = text
  }

  /**
   * Writes to the subtitle view and hides it for null or empty text; any other text makes it
   * visible again.
   */
  fun setErrorTitleText(text: String?) {
    with(binding.subtitleText) {
      isVisible = !text.isNullOrEmpty()
      setText(text)
    }
  }

  fun setLoadingText(@StringRes textRes: Int) {
    binding.loadingIndicator.setText(textRes)
  }

  /**
   * A null text becomes an empty string before it reaches the loading indicator.
   */
  fun setLoadingText(text: String?) {
    binding.loadingIndicator.setText(text.orEmpty())
  }
}
