package fr.taltanix.apps.maitre.bet.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import ui.binding2.SliderBinding2
import app.ui.common.SafeClickListener
import fr.taltanix.apps.maitre.ui.base.view.SliderLayout
import java.util.concurrent.atomic.AtomicLong
import app.pack.model.GroupGameModel

/**
 * Small custom view that shows a title and a two-choice slider for a game affiliation.
 * If an explanation is linked to the game, it shows a help button that passes the
 * explanation to [onHelpClickListener].
 */
class GroupGameComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding = SliderBinding2.inflate(LayoutInflater.from(context), this)

    // Click listeners provided to listen to explanation button
    // clicks, and model item selection changes.
    var onGroupGameSelectionChange: (() -> Unit)? = null
    var onHelpClickListener: ((Any) -> Unit)? = null

    init {
        // The callback is read at selection time, so it can be assigned after construction.
        binding.slider.onSelectionChangeListener = { onGroupGameSelectionChange?.invoke() }
    }

    // Displays the model in the view.
    fun bindModel(model: GroupGameModel) {
        binding.run {
            text.text = model.title
            // The off choice is always first and the on choice second, and exactly one of them is
            // marked selected, taken from model.selected.
            slider.setItems(
                listOfNotNull(
                    SliderLayout.SliderItem(model.off, !model.selected),
                    SliderLayout.SliderItem(model.on, model.selected)
                )
            )

            // Show explanation button only if the model provides an explanation.
            button.apply {
                model.explanation
                    ?.let { explanation ->
                        visibility = View.VISIBLE

                        // Provide a safe click listener on this one to avoid multiple taps.
                        setOnClickListener(SafeClickListener(AtomicLong()) { onHelpClickListener?.invoke(explanation) })
                    }
                    ?: run {
                        // INVISIBLE rather than GONE keeps the button's space, so the title and
                        // slider do not shift between models with and without an explanation.
                        visibility = View.INVISIBLE
                        // Clearing the listener stops a rebound view without an explanation from
                        // opening the previous model's one.
                        setOnClickListener(null)
                    }
            }
        }
    }
}
