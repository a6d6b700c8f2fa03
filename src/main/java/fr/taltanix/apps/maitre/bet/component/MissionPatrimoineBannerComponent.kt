/*
 * Shows a card banner with a description, a label and one action button, each filled from the
 * model by bindModel. The card background and corner radius are set once in init. The button keeps
 * one click listener that reads the current action from the button's tag at click time and passes
 * it to whichever listener the latest bindModel supplied.
 */
package fr.taltanix.apps.maitre.bet.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.core.content.ContextCompat
import com.google.android.material.card.MaterialCardView
import app.ext.setTextOrHide
import app.ext.toScriptSpannable
import fr.taltanix.apps.maitre.bet.model.MissionPatrimoineModel
import app.tiles.binding.ButtonLayoutBinding
import res.ColorIds
import res.SizeIds
import res.ViewTypeIds

class MissionPatrimoineBannerComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet?
) : MaterialCardView(context, attrs) {

    private val binding = ButtonLayoutBinding.inflate(LayoutInflater.from(context), this)

    // Passes the action stored in the clicked view's tag to the action listener.
    private val bannerClickListener = View.OnClickListener { view ->
        val action = view.getTag(ViewTypeIds.ACTION)
        // Until bindModel sets a listener, clicks are dropped; the tag itself may be null.
        onActionClickListener?.invoke(action)
    }

    init {
        setCardBackgroundColor(ContextCompat.getColor(context, ColorIds.CARD_BACKGROUND))
        radius = resources.getDimension(SizeIds.CARD_RADIUS)

        binding.button.setOnClickListener(bannerClickListener)
    }

    private var onActionClickListener: ((Any?) -> Unit)? = null

    fun bindModel(model: MissionPatrimoineModel, actionListener: ((Any?) -> Unit)?) {
        binding.text2.setTextOrHide(model.description.toScriptSpannable(), View.GONE)
        binding.text1.setTextOrHide(model.label, View.GONE)

        // Storing the action on the tag lets the listener from init stay unchanged across rebinds.
        binding.button.setTag(ViewTypeIds.ACTION, model.buttonAction)
        binding.button.setTextOrHide(model.buttonLabel, View.GONE)

        // Each bind replaces the previous listener; passing null stops click notifications.
        onActionClickListener = actionListener
    }
}
