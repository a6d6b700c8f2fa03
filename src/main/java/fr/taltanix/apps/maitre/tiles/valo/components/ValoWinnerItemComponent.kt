/*
 * A vertically centred horizontal row showing a winner's thumbnail and description.
 * ValoWinnerComponent creates one row per displayed winner and fills it through setWinner.
 */
package fr.taltanix.apps.maitre.tiles.valo.components

import android.content.Context
import android.util.AttributeSet
import android.view.Gravity
import android.view.LayoutInflater
import android.widget.LinearLayout
import app.tiles.binding.TextImageCardBinding
import app.ext.loadImageFit
import app.ext.toScriptSpannable
import fr.taltanix.apps.maitre.tiles.valo.models.ValoWinnerModel

class ValoWinnerItemComponent @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {
    private val binding = TextImageCardBinding.inflate(LayoutInflater.from(context), this)

    init {
        gravity = Gravity.CENTER_VERTICAL
        orientation = LinearLayout.HORIZONTAL
    }

    /**
     * The row stays empty until this is called, and calling it again overwrites both image and
     * text.
     */
    fun setWinner(winner: ValoWinnerModel) {
        binding.icon.loadImageFit(winner.thumbnail)
        // The description is shown as the spannable built by toScriptSpannable, not as plain text.
        binding.title.text = winner.description.toScriptSpannable()
    }
}
