/*
 * Shows a gamification summary in a layout inflated from a generic five-text binding. bind copies
 * the model's title, mention, collected count, separator and total into the numbered text views
 * and loads the image from the model's link.
 */
package fr.taltanix.apps.maitre.details.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import androidx.constraintlayout.widget.ConstraintLayout
import app.ext.loadImage
import app.summary.GamificationModel
import ui.binding2.GuidelineTextBinding

class GamificationComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : ConstraintLayout(context, attrs, defStyleAttr) {

    private val binding: GuidelineTextBinding

    init {
        // The two-argument inflate uses this component as the parent, so the layout is added
        // inside it.
        GuidelineTextBinding.inflate(LayoutInflater.from(context), this).also { binding = it }
    }

    fun bind(model: GamificationModel) {
        binding.run {
            // The numbered names do not follow model order: title goes to fourthText and collected
            // goes to firstText.
            fourthText.text = model.title
            secondText.text = model.mention
            firstText.text = model.collected
            thirdText.text = model.separator
            fifthText.text = model.total
            image.loadImage(model.link)
        }
    }
}
