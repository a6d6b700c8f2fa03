/*
 * Shows a grid title with an optional description; bindModel puts the title in the second text
 * view and hands the description to setTextOrHide.
 */
package fr.taltanix.apps.maitre.bet.component

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import app.ext.setTextOrHide
import fr.taltanix.apps.maitre.bet.model.GridTitleModel
import ui.binding2.TwoTextBinding

class GridTitleComponent @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : ConstraintLayout(context, attrs, defStyleAttr) {
    private val binding = TwoTextBinding.inflate(LayoutInflater.from(context), this)

    var onExpandableChangeListener: ((isExpanded: Boolean) -> Unit)? = null

    fun bindModel(model: GridTitleModel) {
        binding.secondText.text = model.title
        binding.apply {
            // View.GONE is the visibility passed for the hide case.
            firstText.setTextOrHide(model.description, View.GONE)
        }
    }
}
