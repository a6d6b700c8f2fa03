/*
 * Builds a play card from a PlayModel, with an icon, two texts and an action button. bindModel
 * fills the views and installs a click handler that forwards the model's Parcelable data to
 * onPlayButtonClickListener. The listener is read at click time, so it may be assigned before or
 * after binding. The button color can come from the model or from setPlayButtonColor.
 */
package fr.taltanix.apps.maitre.ui.base.component

import android.content.Context
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.ColorRes
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.content.ContextCompat
import app.ext.loadImageWithPlaceholder
import app.ext.setTextOrHide
import app.ui.extensions.applyScriptColors
import res.ExplanationIconIds
import com.google.android.material.button.MaterialButton
import fr.taltanix.apps.maitre.ui.base.model.PlayModel
import ui.binding.ButtonCardBinding

class PlayGameButtonComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: ButtonCardBinding = ButtonCardBinding.inflate(LayoutInflater.from(context), this)

    /**
     * Receives the model's data on each click. It is not called when the model's data is null.
     */
    var onPlayButtonClickListener: ((Parcelable) -> Unit)? = null


    init {
        setBackgroundResource(ExplanationIconIds.playGameBackground)
    }

    val buttonPlay: MaterialButton
        get() = binding.actionButton

    private fun onPlayButtonClicked(model: PlayModel, playGame: PlayGameButtonComponent, view: View) {
        // The playGame and view arguments are not needed beyond reaching the listener, which is
        // looked up when the click happens.
        model.data?.let { playGame.onPlayButtonClickListener?.invoke(it) }
    }

    fun bindModel(model: PlayModel){
        val playGame = this
        binding.apply {
            subtitleText.text = model.title.applyScriptColors(context)
            titleText.setTextOrHide(model.description, View.GONE)
            imageView.loadImageWithPlaceholder(model.iconUri)
            actionButton.text = model.launch
            // Each bind replaces the previous click handler, which captures the model bound at
            // that point.
            actionButton.setOnClickListener { onPlayButtonClicked(model, playGame, it) }

            // When backgroundColor is null, the button keeps whatever color an earlier bind or
            // call set. Nothing resets it.
            model.backgroundColor?.let {
                playGame.setPlayButtonColor(it)
            }
        }
    }

    /**
     * colorId must be a color resource id. It is resolved through ContextCompat, so an unknown id
     * throws Resources.NotFoundException.
     */
    fun setPlayButtonColor(@ColorRes colorId: Int) {
        val buttonBgColor = ContextCompat.getColor(context, colorId)
        binding.actionButton.setBackgroundColor(buttonBgColor)
    }

}
